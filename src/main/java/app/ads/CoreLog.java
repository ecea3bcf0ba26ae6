package app.ads;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage of the V2Ray core's data files, and the activity the app last showed.
 */
public final class CoreLog {
    // Kept by SeedCenter; the background timer closes its task.
    public static Activity currentActivity;

    // Ads SDK request trigger built for a refreshing banner (ComponentDispatcher kind 14): a plain stand-in.
    public static adclient.TriggerHandler createHandler(Context context, java.util.List<?> sources) {
        return new adclient.TriggerHandler();
    }

    public static String storageDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static void copyToFile(File file, InputStream in) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
