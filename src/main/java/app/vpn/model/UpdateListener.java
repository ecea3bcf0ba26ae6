/*
 * Callback that is given a ConfigNode when an update is reported.
 */
package app.vpn.model;

public interface UpdateListener {
    void onUpdate(ConfigNode config);
}
