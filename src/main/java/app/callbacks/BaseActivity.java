package app.callbacks;

import androidx.activity.ComponentActivity;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's base screen: a ComponentActivity whose request counter is ComponentActivity's own, so
 * launchers registered by hand share their keys.
 */
public class BaseActivity extends ComponentActivity {
    public final AtomicInteger nextLocalRequestCode = requestCounter();

    private AtomicInteger requestCounter() {
        try {
            Field field = ComponentActivity.class.getDeclaredField("nextLocalRequestCode");
            field.setAccessible(true);
            return (AtomicInteger) field.get(this);
        } catch (ReflectiveOperationException e) {
            return new AtomicInteger();
        }
    }
}
