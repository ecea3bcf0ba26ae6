// Stand-in for AppCompat's AppCompatTextView styleable (index 14 = emojiCompatEnabled).
package styles;

public final class Styleable {
    public static final int[] ATTRS = new int[15];
}
