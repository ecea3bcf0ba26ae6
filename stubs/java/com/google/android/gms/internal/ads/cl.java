// Stand-in for a Google Mobile Ads SDK remote creator interface (cl).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface cl extends IInterface {
}
