// Stand-in for a Google Mobile Ads SDK remote creator interface (av).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface av extends IInterface {
}
