// Stand-in for a Google Mobile Ads SDK remote creator interface (mr).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface mr extends IInterface {
}
