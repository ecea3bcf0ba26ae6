// Stand-in for one entry of the Play-services toString helper (library internal).
package app.tunnel;

import com.google.android.gms.internal.measurement.h4_2;

public class ToStringNode {
    public ToStringNode next;
    public Object value;

    public ToStringNode(h4_2 unused) {
    }
}
