// Stand-in for a Google Mobile Ads SDK internal banner refresh target (e60).
package com.google.android.gms.internal.ads;

public interface e60 {
}
