/*
 * Adapts two parallel data sets to an ExpandableListView: rows of {title, tag} pairs for groups,
 * and a map from each group title to {title, tag} rows for its children. Both view builders reuse
 * or inflate a layout, show column 0 as the text and store column 1 as the view tag. They
 * highlight the row whose tag equals the item currently selected in MyApplication. Group arrows
 * drive expansion by hand, leaving at most one group open, and the application's last expanded
 * position decides whether a tap opens or closes a group.
 */
package com.altemex.survivalguide.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.altemex.survivalguide.MyApplication;
import com.altemex.survivalguide.R;

import java.util.HashMap;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context _context;
    /**
     * Each row is {title, tag}, and the title in column 0 is also the key into the child map, so
     * two groups with the same title share one child list.
     */
    private String[][] _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, String[][]> _listDataChild;

    public ExpandableListViewAdapter(Context context, String[][] listDataHeader, HashMap<String, String[][]> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's children by its title; a title missing from the map gives null, and
        // this line then throws NullPointerException.
        return this._listDataChild.get(this._listDataHeader[groupPosition][0])[childPosition][0];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }
        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        txtListChild.setTypeface(MyApplication.Fonts.light);
        txtListChild.setText(childText);
        txtListChild.setTag(_listDataChild.get(this._listDataHeader[groupPosition][0])[childPosition][1]);

        try {
            // getSelectedItem is compared to the child's tag, and if it returns null the call
            // throws and the catch paints the row unselected. 0x30FFFFFF is white at alpha 0x30, a
            // faint highlight, while 0xFFFFFF has alpha zero and so is fully transparent. Both
            // branches must set a color because a reused view keeps the previous row's background.
            if (((MyApplication) this._context.getApplicationContext()).getSelectedItem().equals(_listDataChild.get(this._listDataHeader[groupPosition][0])[childPosition][1]))
                convertView.setBackgroundColor(0x30FFFFFF);
            else
                convertView.setBackgroundColor(0xFFFFFF);
        } catch (Exception e) {
            convertView.setBackgroundColor(0xFFFFFF);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader[groupPosition][0]).length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader[groupPosition][0];
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        final TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(MyApplication.Fonts.light, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        lblListHeader.setTag(_listDataHeader[groupPosition][1]);

        final ImageView button = (ImageView) convertView.findViewById(R.id.header);
        // Assumes the adapter is attached only to an ExpandableListView; any other parent throws
        // ClassCastException here.
        final ExpandableListView lv = (ExpandableListView)parent;
        if (isExpanded)
            button.setImageDrawable(_context.getResources().getDrawable(R.drawable.arrow));
        else
            button.setImageDrawable(_context.getResources().getDrawable(R.drawable.arrow_down));

        // INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned in groups
        // without children.
        if (getChildrenCount(groupPosition) < 1)
            button.setVisibility(View.INVISIBLE);
        else
            button.setVisibility(View.VISIBLE);

        // expand only the tapped group (unless it was the last expanded one) and collapse all others
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with four groups and a last expanded position of 2: tapping group 1
                // expands 1 and collapses 0, 2 and 3, while tapping group 2 collapses all four.
                // This adapter only reads that position and never updates it.
                for (int i = 0; i < getGroupCount(); i++) {
                    if (i == groupPosition && i != ((MyApplication) _context.getApplicationContext()).getLastExpandedGroupPosition())
                        lv.expandGroup(i);
                    else
                        lv.collapseGroup(i);
                }
            }
        });

        try {
            if (((MyApplication) this._context.getApplicationContext()).getSelectedItem().equals(_listDataHeader[groupPosition][1]))
                convertView.setBackgroundColor(0x30FFFFFF);
            else
                convertView.setBackgroundColor(0xFFFFFF);
        } catch (Exception e) {
            convertView.setBackgroundColor(0xFFFFFF);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so false tells the list not to match views to data by id across
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
