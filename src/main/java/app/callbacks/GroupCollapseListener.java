/*
 * Receives group-collapse events from an ExpandableListView and ignores them.
 */
package app.callbacks;

import android.widget.ExpandableListView;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    @Override
    public final void onGroupCollapse(int groupPosition) {
    }
}
