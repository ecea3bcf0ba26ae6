// Part of the V2Ray service stand-in: the foreground notification, and the state report sent
// every second on "V2RAY_SERVICE_STATICS_INTENT" (read by ServiceEventReceiver mode 3).
package vpnservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.vpn.util.AndroidCompat;

import config.V2rayConfig;

public final class StateReporter implements Runnable {
    private final Service service;
    private final ServiceCallbacks callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StateReporter(Service service, ServiceCallbacks callbacks) {
        this.service = service;
        this.callbacks = callbacks;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    /** Ends the reports with one last report of the final state. */
    public void stop() {
        handler.removeCallbacks(this);
        report();
    }

    @Override
    public void run() {
        report();
        handler.postDelayed(this, 1000);
    }

    private void report() {
        Intent intent = new Intent("V2RAY_SERVICE_STATICS_INTENT");
        intent.setPackage(service.getPackageName());
        intent.putExtra("CONNECTION_STATE_EXTRA", callbacks.getStatsRecorder());
        intent.putExtra("SERVICE_TYPE_EXTRA", service.getClass().getSimpleName());
        service.sendBroadcast(intent);
    }

    public static Notification notification(Service service, V2rayConfig config) {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = AndroidCompat.createSeedVpnChannel(
                    service.getApplicationInfo().loadLabel(service.getPackageManager()).toString());
            AndroidCompat.makeChannelPrivate(channel);
            service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            channelId = channel.getId();
        }
        return new NotificationCompat.Builder(service, channelId)
                .setSmallIcon(config.iconRes)
                .setContentTitle(config.remarks)
                .setOngoing(true)
                .build();
    }
}
