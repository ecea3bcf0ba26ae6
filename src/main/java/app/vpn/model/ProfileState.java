package app.vpn.model;

import data.ConfigModel;

public final class ProfileState {
    public boolean enabled;
    public final String remarks;
    public final ConfigModel config;

    /**
     * The builder form: a request with no under-age tag, no app id and no debug settings; the
     * copy constructor below builds the request from it.
     */
    public ProfileState() {
        this.remarks = null;
        this.config = null;
    }

    /**
     * Shallow copy: config refers to the same ConfigModel object as p's.
     */
    public ProfileState(ProfileState p) {
        this.enabled = p.enabled;
        this.remarks = p.remarks;
        this.config = p.config;
    }
}
