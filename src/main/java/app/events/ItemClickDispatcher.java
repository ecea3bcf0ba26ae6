/*
 * Turns a list item click into one of two actions chosen by kind, with owner and extra giving the
 * objects that action needs.
 */
package app.events;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.u0_2;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    // Selects which listener behaviour this instance implements.
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * The owner and extra types must match the cast made in onItemClick for the chosen kind.
     */
    public ItemClickDispatcher(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // The click goes to the dialog's listener with the clicked position. The dialog
                // then closes unless keepOpenOnClick is set.
                DialogParams params = (DialogParams) owner;
                (params.onClickListener).onClick(((UploadComponent) this.extra).dialog, position);
                if (!params.keepOpenOnClick) {
                    ((UploadComponent) this.extra).dialog.close();
                    return;
                }
                return;
            default:
                // Updates e0's selection, passes the click on only if e0 has its own listener,
                // using the id from b0, and then dismisses the popup.
                u0_2 popup = (u0_2) owner;
                popup.e0.setSelection(position);
                AdapterView selectionView = popup.e0;
                if (selectionView.getOnItemClickListener() != null) {
                    selectionView.performItemClick(view, position, popup.b0.getItemId(position));
                }
                popup.dismiss();
                return;
        }
    }
}
