// Stand-in for ExoPlayer's AudioCapabilitiesReceiver (library internal).
package com.google.android.gms.internal.ads;

public class ik0 {
    public Object E;
    public Object F;
    public oo1 capabilities;

    public void b(oo1 capabilities) {
        this.capabilities = capabilities;
    }
}
