// Stand-in for the Google Mobile Ads SDK's bundled Volley DiskBasedCache.
package com.google.android.gms.internal.ads;

import java.io.File;

public class m9 {
    public m9(File directory) {
    }
}
