// Stand-in for the Play-services measurement connection to the device's measurement service (library internal).
package app.tasks;

import android.content.Context;

public class ServiceConnector {
    public RemoteMeasurementService service;
    public Context context;
    public boolean suspended;
    public final ServiceLogger logger = new ServiceLogger();

    public void checkThread() {
    }

    public void checkReady() {
    }

    public ServiceLogger logger() {
        return logger;
    }

    public Context context() {
        return context;
    }

    public void disconnect() {
    }

    public void onScreenSent() {
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void post(Runnable task) {
        task.run();
    }
}
