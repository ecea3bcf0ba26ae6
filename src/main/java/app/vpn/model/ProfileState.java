package app.vpn.model;

import data.ConfigModel;

public final class ProfileState {
    public boolean enabled;
    public final String remarks;
    public final ConfigModel config;

    /**
     * Shallow copy: config refers to the same ConfigModel object as p's.
     */
    public ProfileState(ProfileState p) {
        this.enabled = p.enabled;
        this.remarks = p.remarks;
        this.config = p.config;
    }
}
