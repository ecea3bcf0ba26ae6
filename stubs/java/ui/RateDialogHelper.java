// Stand-in for emoji2's EmojiEditTextHelper internals (key listener and input connection pass through), merged
// with cloud messaging's success continuation (CONTINUATION).
package ui;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import tasks.Callback;

public class RateDialogHelper {
    public static final Callback CONTINUATION = result -> null;
    public boolean enabled = true;

    public KeyListener wrapKeyListener(KeyListener listener) {
        return listener;
    }

    public InputConnection createInputConnection(InputConnection connection, EditorInfo editorInfo) {
        return connection;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
