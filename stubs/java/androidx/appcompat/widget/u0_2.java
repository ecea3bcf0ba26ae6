// Stand-in for AppCompat's AppCompatSpinner.DropdownPopup: its spinner (e0), adapter (b0) and dismiss.
package androidx.appcompat.widget;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public class u0_2 {
    public AdapterView e0;
    public ListAdapter b0;

    public void dismiss() {
    }
}
