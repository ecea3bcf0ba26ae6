/*
 * Callback whose kind picks one of two jobs. Kind 0 takes a VpnServiceBridge that wraps a
 * LaunchBox and reads the stored consent status from the box's adLoader. On status 3 it clears
 * awaitingConsent, and it runs onConsentReady only if the box was waiting and in the foreground.
 * It then registers a new bridge and ConsentCallback through v4.c_2. Any other kind tells the
 * ActivityTimer held by a TimerOwner to proceed.
 */
package app.callbacks;

import com.syrobex.safetyseedvpn.LaunchBox;

import app.events.VpnServiceBridge;
import app.holders.TimerOwner;
import app.tunnel.ActivityTimer;

import v4.v0_2;
import v4.z0_2;

public final class ConsentAction implements a6.a_2 {
    public final int kind;
    public final Object payload;

    public ConsentAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void a(a6.f_2 item) {
        switch (kind) {
            case 0:
                VpnServiceBridge bridge = (VpnServiceBridge) payload;
                z0_2 consentProxy = ((LaunchBox) bridge.target).adLoader;
                boolean isFetched;
                // The fetched flag is read under the lock on consentProxy.d. Until that flag is
                // set, the status counts as 0 and preferences are not read.
                synchronized (consentProxy.d) {
                    isFetched = consentProxy.e;
                }
                int status = isFetched ? consentProxy.a.b.getInt("consent_status", 0) : 0;
                if (status == 3) {
                    if (((LaunchBox) bridge.target).awaitingConsent && ((LaunchBox) bridge.target).isForeground) {
                        LaunchBox readyBox = (LaunchBox) bridge.target;
                        readyBox.awaitingConsent = false;
                        readyBox.onConsentReady();
                    } else {
                        ((LaunchBox) bridge.target).awaitingConsent = false;
                    }
                }
                // This registration runs whatever the status was, so every run of kind 0 re-arms
                // the listener with new bridge and callback objects.
                LaunchBox box = (LaunchBox) bridge.target;
                VpnServiceBridge nextBridge = new VpnServiceBridge(box);
                ConsentCallback callback = new ConsentCallback(box);
                ((v4.n_2)
                        ((v0_2) v4.c_2.c(box).f)
                                .a())
                        .a(nextBridge, callback);
                break;

            default:
                ActivityTimer timerRef = (ActivityTimer) ((TimerOwner) payload).timer;
                timerRef.proceed();
                break;
        }
    }
}
