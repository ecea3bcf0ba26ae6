// Stand-in for the context type of androidx.activity's ActivityResultContract methods that AppUtils declares.
package androidx.activity;

public class o_2 {
}
