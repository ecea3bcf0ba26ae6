// Stand-in for androidx.core's posted font failure callback (androidx.activity.i_2).
package androidx.activity;

import androidx.core.provider.FontsContractCompat;

public final class i_2 implements Runnable {
    public final Object owner;
    public final FontsContractCompat.FontRequestCallback presenter;
    public final int code;

    public i_2(Object owner, FontsContractCompat.FontRequestCallback presenter, int code, int kind, int extra) {
        this.owner = owner;
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void run() {
        presenter.onTypefaceRequestFailed(code);
    }
}
