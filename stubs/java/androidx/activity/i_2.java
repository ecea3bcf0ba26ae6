// Stand-in for androidx.core's posted font failure callback (androidx.activity.i_2).
package androidx.activity;

import presenters.Presenter;

public final class i_2 implements Runnable {
    public final Object owner;
    public final Presenter presenter;
    public final int code;

    public i_2(Object owner, Presenter presenter, int code, int kind, int extra) {
        this.owner = owner;
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void run() {
        presenter.onTypefaceRequestFailed(code);
    }
}
