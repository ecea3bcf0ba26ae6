/*
 * A ViewModel that owns an IndexedArray of entries. When cleared, it nulls each slot below the
 * array's size and then sets size to zero; it also keeps one shared MessageDialog built with 1.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import collection.IndexedArray;

import dialogs.MessageDialog;
import com.google.android.gms.internal.measurement.h4_2;

public final class ClearingViewModel extends ViewModel {

    public static final MessageDialog DEFAULT_POOL = new MessageDialog(1);
    public final IndexedArray entries = new IndexedArray();

    // Empties the stored entries when the model is cleared.
    @Override
    public final void onCleared() {
        IndexedArray map = this.entries;
        int size = map.size;
        if (size > 0) {
            h4_2.u(map.values[0]);
            throw null;
        }
        Object[] array = map.values;
        for (int i = 0; i < size; i++) {
            array[i] = null;
        }
        map.size = 0;
    }

}
