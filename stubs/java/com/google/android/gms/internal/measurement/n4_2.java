// Stand-in for Play services measurement's Gservices content URIs (n4_2): single keys and bulk prefixes.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class n4_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri b = Uri.parse("content://com.google.android.gsf.gservices/prefix");
}
