/*
 * Callback that receives a VpnEvent from the code it is registered with.
 */
package app.vpn.model;

import v4.VpnEvent;

public interface EventListener {
    void onEvent(VpnEvent event);
}
