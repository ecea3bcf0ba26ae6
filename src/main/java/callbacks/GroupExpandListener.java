package callbacks;

import android.widget.ExpandableListView;

import com.syrobex.safetyseedvpn.SeedRegions;

/**
 * Region rows have no children, so expanding a row is the selection: it requests that region.
 */
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final SeedRegions regions;

    public GroupExpandListener(SeedRegions regions) {
        this.regions = regions;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        SeedRegions.connectToServer(regions, (String) regions.regionNames.get(groupPosition));
    }
}
