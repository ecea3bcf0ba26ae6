/*
 * Expandable list adapter that shows each entry of groups as one row, with the uppercased name and
 * a flag image. No group has children, because getChildrenCount returns 0. getGroupView inflates a
 * new row on every call and finds the flag as a drawable resource named after the group. Position
 * 0 always shows the automatic flag.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrobex.safetyseedvpn.R;

import fonts.FontHelper;

import java.util.ArrayList;

public final class LocationListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    /**
     * Raw list whose entries are cast to String when rows are drawn, so every entry must be a
     * String.
     */
    public final ArrayList groups;

    public LocationListAdapter(Context context, ArrayList groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        groups.get(groupPosition);
        throw null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Every group has zero children, so expanding a row shows nothing beneath it.
        return 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the root view's layout params. A new view is built
        // each time, and the passed convertView is not reused.
        convertView = inflater.inflate(R.layout.location_group_cell, null);

        TextView locationGroupName = convertView.findViewById(R.id.location_group_name);
        ImageView locationGroupFlag = convertView.findViewById(R.id.location_group_flag);
        ImageView locationGroupSelection = convertView.findViewById(R.id.location_group_selection);
        LinearLayout locationGroupLayout = convertView.findViewById(R.id.location_group_layout);

        String group = (String) getGroup(groupPosition);
        locationGroupName.setText(group.toUpperCase());
        locationGroupName.setTextColor(context.getResources().getColor(R.color.white));
        locationGroupName.setTypeface(FontHelper.getTypeface(context));


        String flags;
        // Position 0 shows the automatic flag, whatever its group name is.
        if (groupPosition == 0) {
            flags = "drawable/automatic";
        } else {
            // Hyphens are stripped because resource names cannot contain them, e.g. "us-east"
            // gives "drawable/useast".
            flags = "drawable/" + ((String) groups.get(groupPosition)).replace("-",
                    "");
        }
        flags = flags.replace("-", "");
        // getIdentifier returns 0 when no drawable has the name, and getDrawable(0) then throws
        // Resources.NotFoundException. So every group after the first needs a drawable named after
        // it with the hyphens removed.
        int id = context.getResources().getIdentifier(flags, null, context.getPackageName());
        Drawable flagImage = context.getResources().getDrawable(id);
        locationGroupFlag.setImageDrawable(flagImage);


        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are positions, and positions shift when the list changes, so the ids are not stable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
