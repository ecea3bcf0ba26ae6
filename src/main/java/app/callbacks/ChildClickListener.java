/*
 * Handles child clicks in an ExpandableListView by returning false, so the click is not consumed
 * and takes no action.
 */
package app.callbacks;

import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        return false;
    }
}
