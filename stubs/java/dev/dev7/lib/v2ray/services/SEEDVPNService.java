// Stand-in for the V2Ray library's VPN service, written from its callers: takes the START command
// with its config, runs the libv2ray stand-in through CoreInstance, reports its state every second
// and stops on the STOP command (AppBroadcastReceiver kind 11). It carries no traffic.
package dev.dev7.lib.v2ray.services;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.net.InetAddress;

import app.events.AppBroadcastReceiver;
import app.tunnel.ProxyController;
import app.vpn.util.AndroidCompat;

import command.ServiceCommand;

import config.V2rayConfig;

import status.ConnectionStatus;

import v6.CoreInstance;

import vpn.ServiceLogger;

import vpnservice.ServiceCallbacks;
import vpnservice.StateReporter;
import vpnservice.TunnelController;

import vpnstate.ServiceState;

public class SEEDVPNService extends VpnService implements TunnelController, ServiceCallbacks, ServiceLogger {
    public CoreInstance core;
    private V2rayConfig config;
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private ParcelFileDescriptor tunInterface;
    private ProxyController tun2socks;
    private AppBroadcastReceiver commandReceiver;
    private final StateReporter reporter = new StateReporter(this, this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA") != ServiceCommand.START_SERVICE) {
            return START_NOT_STICKY;
        }
        config = (V2rayConfig) intent.getSerializableExtra("V2RAY_SERVICE_CONFIG_EXTRA");
        if (config == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (core != null) {
            // A new config replaces the running one without stopping the service.
            core.tunnel = null;
            core.stop(false);
            closeTunnel();
        }
        startForeground(1, StateReporter.notification(this, config));
        if (commandReceiver == null) {
            commandReceiver = new AppBroadcastReceiver(11, this);
            AndroidCompat.registerSeedVpnReceiver(this, commandReceiver, new IntentFilter("V2RAY_SERVICE_COMMAND_INTENT"));
        }
        status = ConnectionStatus.CONNECTING;
        core = new CoreInstance(this);
        core.start(config);
        if (core.getState() == ServiceState.RUNNING) {
            reporter.start();
        }
        return START_STICKY;
    }

    /** The core's setup: the tun interface for the tun2socks runner at 26.26.26.2/30. */
    @Override
    public void start() throws Exception {
        Builder builder = new Builder().setMtu(1500)
                .addAddress(InetAddress.getByAddress(new byte[] {26, 26, 26, 1}), 30)
                .addRoute(InetAddress.getByAddress(new byte[4]), 0);
        if (config.remarks != null) {
            builder.setSession(config.remarks);
        }
        if (config.excluded != null) {
            for (String app : config.excluded) {
                try {
                    builder.addDisallowedApplication(app);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        tunInterface = builder.establish();
        tun2socks = new ProxyController((ServiceLogger) this);
        tun2socks.startTun2socks(config.socksPort, this);
        status = ConnectionStatus.CONNECTED;
    }

    @Override
    public void stop() {
        status = ConnectionStatus.DISCONNECTED;
        reporter.stop();
        closeTunnel();
        if (commandReceiver != null) {
            unregisterReceiver(commandReceiver);
            commandReceiver = null;
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    private void closeTunnel() {
        if (tun2socks != null && tun2socks.secondary instanceof Process) {
            ((Process) tun2socks.secondary).destroy();
        }
        tun2socks = null;
        try {
            if (tunInterface != null) {
                tunInterface.close();
            }
        } catch (Exception ignored) {
        }
        tunInterface = null;
    }

    @Override
    public void onRevoke() {
        if (core != null) {
            core.stop(true);
        }
    }

    @Override
    public void onDestroy() {
        if (core != null && core.getState() == ServiceState.RUNNING) {
            core.stop(true);
        }
        super.onDestroy();
    }

    /** Messages of the tun2socks runner. */
    @Override
    public void e(String message) {
        Log.i(SEEDVPNService.class.getSimpleName(), message);
    }

    @Override
    public long getDownlinkTotal() {
        return core == null ? -1L : core.point.queryStats("proxy", "downlink");
    }

    @Override
    public long getUplinkTotal() {
        return core == null ? -1L : core.point.queryStats("proxy", "uplink");
    }

    @Override
    public ConnectionStatus getStatsRecorder() {
        return status;
    }

    @Override
    public ServiceState getServiceState() {
        return core == null ? ServiceState.IDLE : core.getState();
    }
}
