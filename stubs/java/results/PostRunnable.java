// Stand-in for androidx.core's posted font success callback.
package results;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class PostRunnable implements Runnable {
    public final Object owner;
    public final FontsContractCompat.FontRequestCallback presenter;
    public final Object value;
    public final int kind;

    public PostRunnable(Object owner, FontsContractCompat.FontRequestCallback presenter, Object value, int kind) {
        this.owner = owner;
        this.presenter = presenter;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind and owner go unread; run always reports the typeface as retrieved.
        presenter.onTypefaceRetrieved((Typeface) value);
    }
}
