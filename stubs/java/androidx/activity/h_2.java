// Stand-in for an R8 string-concatenation outline (androidx.activity.h_2).
package androidx.activity;

public final class h_2 {
    public static String q(String first, String second) {
        return first + second;
    }
}
