// Part of the V2Ray service stand-in: the state a service reports.
package vpnservice;

import status.ConnectionStatus;
import vpnstate.ServiceState;

public interface ServiceCallbacks {
    long getDownlinkTotal();

    long getUplinkTotal();

    ConnectionStatus getStatsRecorder();

    ServiceState getServiceState();
}
