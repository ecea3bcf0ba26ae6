/*
 * Static wrappers over Android platform calls for notification channels, JobScheduler constraints,
 * foreground service start, receiver registration and Configuration color mode. Each method passes
 * its arguments to one framework call and keeps no state. Every receiver helper registers with
 * ContextCompat.RECEIVER_NOT_EXPORTED, so those receivers are not exported to other apps.
 */
package app.vpn.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import dev.dev7.lib.v2ray.services.SEEDVPNService;
import dev.dev7.lib.v2ray.services.V2rayProxyService;

import app.events.AppBroadcastReceiver;

import app.receivers.ServiceEventReceiver;

public abstract class AndroidCompat {
    public static NotificationChannel createGmsAvailabilityChannel(
            String name
    ) {
        // getGmsAvailabilityChannel looks up this same literal channel id, so the two must change
        // together.
        return new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH
        );
    }
    public static void requireStorageNotLow(JobInfo.Builder job, boolean needed) {
        job.setRequiresStorageNotLow(needed);
    }
    
    /**
     * Like requireStorageNotLow, this sets a constraint only on the builder, and the constraint
     * affects only JobInfo objects built from it afterward.
     */
    public static void requireBatteryNotLow(JobInfo.Builder job, boolean needed) {
        job.setRequiresBatteryNotLow(needed);
    }

    public static void startForegroundCompat(Context ctx, Intent i) {
        // A service started this way must call startForeground soon after it starts, or the system
        // stops it with an error.
        ctx.startForegroundService(i);
    }

    /**
     * The receiver is registered on the service's own context, so that service must unregister it
     * before it is destroyed.
     */
    public static void registerSeedVpnReceiver(
            SEEDVPNService service,
            AppBroadcastReceiver receiver,
            IntentFilter intent
    ) { service.registerReceiver(receiver, intent, ContextCompat.RECEIVER_NOT_EXPORTED); }

    public static void registerV2rayReceiver(
            V2rayProxyService service,
            AppBroadcastReceiver receiver,
            IntentFilter intent
    ) { service.registerReceiver(receiver, intent, ContextCompat.RECEIVER_NOT_EXPORTED); }

    public static void setChannelLightBlue(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }
    /**
     * With a null receiver nothing is registered. The call returns the latest sticky broadcast
     * that matches the filter, or null if there is none.
     */
    public static Intent registerSystemReceiver(
            Context ctx,
            IntentFilter i
    ) { return ctx.registerReceiver(null, i, ContextCompat.RECEIVER_NOT_EXPORTED); }

    public static void registerReceiverCompat(
            Context ctx,
            ServiceEventReceiver receiver,
            IntentFilter filter
    ) { ctx.registerReceiver(receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED); }

    /**
     * This changes only the given Configuration object and has no effect until the caller applies
     * it.
     */
    public static void setColorMode(
            Configuration cfg,
            int colorMode
    ) { cfg.colorMode = colorMode; }

    public static NotificationChannel createSeedVpnChannel(String name) {
        return new NotificationChannel("SEEDVPN_CH_ID", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void silenceChannel(NotificationChannel ch) {
        // Set importance before the channel is passed to createNotificationChannel.
        // IMPORTANCE_NONE keeps the channel's notifications from being shown.
        ch.setImportance(NotificationManager.IMPORTANCE_NONE);
    }

    public static void makeChannelPrivate(NotificationChannel ch) {
        // On a secure lock screen, VISIBILITY_PRIVATE shows these notifications with their
        // sensitive content hidden.
        ch.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static NotificationChannel getGmsAvailabilityChannel(
            NotificationManager manager
    ) { return manager.getNotificationChannel("com.google.android.gms.availability"); }
}
