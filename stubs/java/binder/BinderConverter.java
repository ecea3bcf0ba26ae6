// Stand-in for the Google Mobile Ads SDK's remote-creator binder conversion.
package binder;

public interface BinderConverter {
    Object asInterface(Object binder);
}
