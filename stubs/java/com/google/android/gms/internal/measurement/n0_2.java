// Stand-in for Play services measurement's single-key Gservices lookup (n0_2).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;

public final class n0_2 {
    public static String e(ContentResolver resolver, String key) throws q4_2 {
        Cursor cursor = resolver.query(n4_2.a, null, null, new String[]{key}, null);
        if (cursor == null) {
            throw new q4_2();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
