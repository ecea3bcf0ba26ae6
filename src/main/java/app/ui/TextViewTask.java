package app.ui;

import android.widget.TextView;

/**
 * Brings in one of the speed-test dialog's three description lines (line 0, 1, 2), each a little
 * after the one before, while the connection is being tested.
 */
public final class TextViewTask implements Runnable {
    public final TextView textView;
    public final int line;

    public TextViewTask(TextView textView, int line) {
        this.textView = textView;
        this.line = line;
    }

    @Override
    public void run() {
        textView.setAlpha(0f);
        textView.animate().alpha(1f).setStartDelay(line * 700L).setDuration(300L).start();
    }
}
