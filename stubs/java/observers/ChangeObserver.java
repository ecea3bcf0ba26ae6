// Stand-in for Play services measurement's Gservices content observer: marks the cache stale on a change.
package observers;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.o4_2;

public final class ChangeObserver extends ContentObserver {
    public final o4_2 tracker;
    public final int kind;

    public ChangeObserver(o4_2 tracker, int kind) {
        super(null);
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        tracker.a.set(true);
    }
}
