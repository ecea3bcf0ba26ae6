// Stand-in for emoji2's EmojiEditTextHelper.
package text;

import android.widget.EditText;

import ui.RateDialogHelper;

public final class EditTextHelper {
    public final EditText editText;
    /**
     * The helper passes key listeners and input connections through unwrapped, unlike emoji2.
     */
    public final Object helper = new RateDialogHelper();

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
