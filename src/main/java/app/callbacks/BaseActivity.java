package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's base screen: a ComponentActivity whose request counter ({@code G}) and result registry
 * ({@code H}) are ComponentActivity's own, so launchers registered by hand share their keys.
 */
public class BaseActivity extends ComponentActivity {
    public final AtomicInteger G = requestCounter();
    public final ActivityResultRegistry H = getActivityResultRegistry();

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
