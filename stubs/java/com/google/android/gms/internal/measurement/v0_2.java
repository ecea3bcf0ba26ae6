// Stand-in for Play services measurement's bundle receiver (v0_2): gets a reply bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface v0_2 {
    void c0(Bundle reply) throws RemoteException;
}
