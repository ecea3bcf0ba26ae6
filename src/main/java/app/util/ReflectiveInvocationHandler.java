/*
 * Forwards each call on a dynamic proxy to a delegate object. For every invoked method, it loads
 * the declaring interface by name through the delegate's class loader, looks up a method there
 * with the same name and parameter types, and invokes that method on the delegate. This lets an
 * interface from one class loader reach an object built against a copy from another loader.
 */
package app.util;

import app.events.EventTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public ReflectiveInvocationHandler(EventTarget target) {
        this.delegate = target;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object obj2 = this.delegate;
        ClassLoader classLoader = obj2.getClass().getClassLoader();
        try {
            // forName with initialize=true runs the looked-up class's static initializers on first
            // use.
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(obj2, objArr);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception so callers never see the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e5) {
            // Lookup or access failures become unchecked exceptions that name the method.
            throw new RuntimeException("Reflection failed for method " + method, e5);
        }
    }
}
