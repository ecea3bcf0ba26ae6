// Stand-in for Play services measurement's R8 outline helpers (h4_2): string building and concatenation.
package com.google.android.gms.internal.measurement;

public class h4_2 {
    public static StringBuilder k(String text) {
        return new StringBuilder(text);
    }

    public static String f(String text, int value) {
        return text + value;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    public static void u(Object value) {
    }
}
