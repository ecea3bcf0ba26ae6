package app.callbacks;

import com.google.android.gms.internal.ads.be1;

import java.util.Map;

import n2.l_2;
import n2.m_2;
import o2.i_2;

public final class ApiRequest extends i_2 {
    public final int kind;

    public ApiRequest(String url, m_2 listener, l_2 l, int kind) {
        super(0, url, listener, l);
        this.kind = kind;
    }

    /**
     * kind 0 returns the first string; every other kind returns the second.
     */
    @Override
    public final String g() {
        if (kind == 0)
            return be1.u(-3856522255058246996L);
        return be1.u(-3856526983817239892L);
    }

    @Override
    public final Map i() {
        return null;
    }
}
