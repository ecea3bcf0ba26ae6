// Stand-in for the Google Mobile Ads SDK's ad loader builder creator (interface and binder proxy in one).
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public class AdLoaderBuilderCreator implements IInterface {
    public final IBinder binder;

    public AdLoaderBuilderCreator(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
