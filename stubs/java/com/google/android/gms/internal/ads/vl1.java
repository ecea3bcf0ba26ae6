// Stand-in for an ExoPlayer audio attributes value (library internal).
package com.google.android.gms.internal.ads;

public class vl1 {
}
