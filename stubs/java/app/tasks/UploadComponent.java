// Stand-in for the Play-services measurement local upload store (library internal).
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

public class UploadComponent {
    public final EventProcessor processor;

    public UploadComponent(EventProcessor processor) {
        this.processor = processor;
    }

    public void create() {
    }

    public void startUploads() {
    }

    public void checkThread() {
    }

    public void prepare() {
    }

    // Uploads are off in the stand-in, so the database is never opened.
    public boolean isEnabled() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public ServiceLogger logger() {
        return processor.logger();
    }
}
