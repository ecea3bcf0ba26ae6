/*
 * Runnable that carries many small UI and connection steps; kind picks the step, and target holds
 * the object that step needs. Some kinds chain into each other: PollTask posts kinds 2 and 7 when
 * its countdown ends, and kind 4 posts kind 3 with itself as the target. The cast of target
 * depends on the kind, so the constructor pair must match the case that reads it, or a
 * ClassCastException follows.
 */
package app.callbacks;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.OptimizeOpen;
import com.syrobex.safetyseedvpn.SeedCenter;
import com.syrobex.safetyseedvpn.SeedConnected;
import com.syrobex.safetyseedvpn.SeedConnection;
import com.syrobex.safetyseedvpn.SeedRegions;

import app.ads.AdController;
import dialogs.DialogHelper;
import app.events.AppBroadcastReceiver;
import app.pending.PendingAction;
import app.data.SeedServer;
import app.servers.TokenGenerator;
import app.session.BackgroundFlags;
import app.tasks.DeferredTask;
import app.vpn.util.V2rayLauncher;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 acts once per sent request because it clears requestSent first. It starts
                // the VPN service when permissionChecked is false (OptimizeCallback clears it on a
                // request error). Otherwise it opens the main activity, but only if the screen is
                // visible.
                OptimizeOpen openInst = (OptimizeOpen) target;
                if (openInst.requestSent) {
                    openInst.requestSent = false;
                    if (!openInst.permissionChecked) {
                        openInst.startVpnService();
                    } else if (openInst.isVisible) {
                        openInst.launchMainActivity();
                    }
                }
                break;

            case 1:
                // Kind 1 runs only while no activity is current and isFirstResume is still false.
                // Setting the flag makes a repeat run skip this block unless the flag is cleared
                // again.
                if (!SeedCenter.isFirstResume.get()) {
                    if (SeedCenter.currentActivity == null) {
                        SeedCenter.isFirstResume.set(true);
                        SeedCenter.isActive = true;
                        if (SeedCenter.appVisible) {
                            V2rayLauncher.stopV2ray(SeedCenter.appContext);
                            Toast.makeText(SeedCenter.appContext, be1.u(-3856523217130921300L),
                                    Toast.LENGTH_SHORT).show();
                        }
                        BackgroundFlags.inBackground = true;
                        // The background timer is not started while an ad runs; it is created once
                        // and reused after that.
                        if (!AdController.adInProgress) {
                            if (be1.backgroundTimer == null)
                                be1.backgroundTimer = new TimeoutTimer(1,
                                        Integer.valueOf(be1.backgroundTimeout()));
                            be1.backgroundTimer.start();
                        }
                    }
                }
                break;

            case 2:
                PollTask invoker = (PollTask) target;
                ((SeedConnected) invoker.target).closeButton.setVisibility(View.VISIBLE);
                ((SeedConnected) invoker.target).notCloseButton.setVisibility(View.GONE);
                break;

            case 3:
                // The target is the DispatchTask posted by kind 4, whose own target is a
                // ConnectionTask. The connecting flag stops ConnectionTask 7 from being posted
                // twice.
                SeedConnection parent = ((ConnectionTask) ((DispatchTask) target).target).connection;
                if (!parent.connecting) {
                    parent.connecting = true;
                    parent.runOnUiThread(new ConnectionTask(parent, 7));
                }
                break;

            case 4:
                // Kind 4 clears connecting before it posts kind 3, because kind 3 posts
                // ConnectionTask 7 only while connecting is false.
                ConnectionTask owner = (ConnectionTask) target;
                owner.connection.mainButton.setEnabled(true);
                owner.connection.connecting = false;
                owner.connection.runOnUiThread(new DispatchTask(3, this));
                // If no server address is chosen yet, the first parsed server is used. If that
                // list is empty, selectedServer stays as it is.
                if (SeedConnection.selectedServer.address == null
                        && !owner.connection.parsedServers.isEmpty()) {
                    SeedConnection.selectedServer = (SeedServer) owner.connection.parsedServers.get(0);
                }
                owner.connection.setConnectionState(2);
                // VpnService.prepare returns an intent when this app is not yet allowed to act as
                // a VPN. The answer comes back with request code 100, and the token check below is
                // skipped on that path.
                Intent prepIntent = VpnService.prepare(owner.connection);
                if (prepIntent != null) {
                    owner.connection.startActivityForResult(prepIntent, 100);
                } else {
                    try {
                        String tokenStatus = owner.connection.nativeToken;
                        String tSecret = owner.connection.nativeSecret;
                        String generatedToken = TokenGenerator.generate(tokenStatus);

                        boolean canContinue = false;
                        String decodedHash = be1.w(tSecret);
                        String processedHash =
                                decodedHash.replace(be1.u(-3856568146783804756L),
                                        be1.u(-3856568155373739348L));
                        // The connection step is scheduled only when the token generated from
                        // nativeToken equals the decoded nativeSecret after one substring
                        // replacement. Every exception in this block is swallowed, so any failure
                        // ends with nothing scheduled.
                        if (generatedToken.equals(processedHash)) {
                            canContinue = true;
                        } else {
                            // deliberately out of range, so a mismatch ends in the catch block
                            String[] tokenParts = new String[] { be1.u(-3856568159668706644L) };
                            String uniqueLabel = tokenParts[10];
                        }
                        // Only servers whose type equals the fixed string get ConnectionTask 3,
                        // posted on the main looper after 1000 ms.
                        if (canContinue && SeedConnection.selectedServer.type
                                .equals(be1.u(-3856532867922435412L))) {
                            Handler connectionHandler = new Handler(Looper.getMainLooper());
                            connectionHandler.postDelayed(
                                    new ConnectionTask(owner.connection, 3), 1000);
                        }
                    } catch (Exception ignored) {}
                }
                break;

            case 5:
                MessageDialog.close();
                break;

            case 6:
                // INVISIBLE hides the waiting layout but keeps its space in the layout.
                ConnectionTask smthn = (ConnectionTask) target;
                smthn.connection.waitingLayout.setVisibility(View.INVISIBLE);
                smthn.connection.mainButton.setEnabled(true);
                break;

            case 7:
                PollTask regionTask = (PollTask) target;
                ((SeedRegions) regionTask.target).closeButtonLayout.setVisibility(View.VISIBLE);
                ((SeedRegions) regionTask.target).notCloseButtonLayout.setVisibility(View.GONE);
                break;

            case 8:
                // The SeedRegions activity is reached through the AppBroadcastReceiver's target,
                // and DeferredTask 21 is handed the new dialog on its UI thread.
                MessageDialog instruct = new MessageDialog(0);
                ((SeedRegions) ((AppBroadcastReceiver) target).target).runOnUiThread(
                        new DeferredTask(this, instruct, 21));
                break;

            case 9:
                RegionsTask fTask = (RegionsTask) target;
                fTask.regions.finish();
                break;

            case 10:
                ((PendingAction) target).getClass();
                throw null;

            // Every kind without its own case refreshes the countdown text from the DialogHelper's
            // secondsLeft; for example, 5 shows "Disconnect in 5 Seconds".
            default:
                DialogHelper.countdownText.setText("Disconnect in " + (Integer) ((DialogHelper) target).secondsLeft
                        + " Seconds");
                break;
        }
    }
}
