// Stand-in for androidx.core's posted font success callback.
package results;

import presenters.Presenter;

public final class PostRunnable implements Runnable {
    public final Object owner;
    public final Presenter presenter;
    public final Object value;
    public final int kind;

    public PostRunnable(Object owner, Presenter presenter, Object value, int kind) {
        this.owner = owner;
        this.presenter = presenter;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.onTypefaceRetrieved(value);
    }
}
