// Stand-in for the V2Ray library's proxy-only service (mode 2), written from its callers: like
// SEEDVPNService but without a tun interface; its commands arrive on AppBroadcastReceiver's
// default kind and VpnServiceBridge reports its state.
package dev.dev7.lib.v2ray.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.events.AppBroadcastReceiver;
import app.events.VpnServiceBridge;
import app.vpn.util.AndroidCompat;

import command.ServiceCommand;

import config.V2rayConfig;

import status.ConnectionStatus;

import v6.CoreInstance;

import vpnservice.StateReporter;
import vpnservice.TunnelController;

import vpnstate.ServiceState;

public class V2rayProxyService extends Service implements TunnelController {
    public CoreInstance core;
    // Connection state, read through VpnServiceBridge's service role.
    public ConnectionStatus A = ConnectionStatus.DISCONNECTED;
    private AppBroadcastReceiver commandReceiver;
    private final StateReporter reporter = new StateReporter(this, new VpnServiceBridge(this));

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA") != ServiceCommand.START_SERVICE) {
            return START_NOT_STICKY;
        }
        V2rayConfig config = (V2rayConfig) intent.getSerializableExtra("V2RAY_SERVICE_CONFIG_EXTRA");
        if (config == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (core != null) {
            core.tunnel = null;
            core.stop(false);
        }
        startForeground(1, StateReporter.notification(this, config));
        if (commandReceiver == null) {
            commandReceiver = new AppBroadcastReceiver(12, this);
            AndroidCompat.registerV2rayReceiver(this, commandReceiver, new IntentFilter("V2RAY_SERVICE_COMMAND_INTENT"));
        }
        A = ConnectionStatus.CONNECTING;
        core = new CoreInstance(this);
        core.start(config);
        if (core.getState() == ServiceState.RUNNING) {
            reporter.start();
        }
        return START_STICKY;
    }

    /** The proxy needs no tun interface: the core's inbounds are the service. */
    @Override
    public void start() {
        A = ConnectionStatus.CONNECTED;
    }

    @Override
    public void stop() {
        A = ConnectionStatus.DISCONNECTED;
        reporter.stop();
        if (commandReceiver != null) {
            unregisterReceiver(commandReceiver);
            commandReceiver = null;
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public boolean protect(int fd) {
        return true;
    }

    @Override
    public void onDestroy() {
        if (core != null && core.getState() == ServiceState.RUNNING) {
            core.stop(true);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
