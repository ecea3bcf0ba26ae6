// Stand-in for an ExoPlayer audio device value (library internal).
package com.google.android.gms.internal.ads;

public class so1 {
}
