// Stand-in for the Play-services measurement remote service interface (library internal).
package app.tasks;

import android.os.RemoteException;

public interface RemoteMeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
