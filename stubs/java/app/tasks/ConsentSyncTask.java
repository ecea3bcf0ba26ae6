// Stand-in for the Play-services measurement consent push runnable (library internal).
package app.tasks;

public class ConsentSyncTask implements Runnable {
    public final ServiceConnector connector;
    public final int kind;

    public ConsentSyncTask(ServiceConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
