package popup;

import android.app.Dialog;

/** The launch screen's handshake dialog (first_pop), closed when the handshake ends. */
public final class DialogHolder {
    public static Dialog dialog;

    private DialogHolder() {}
}
