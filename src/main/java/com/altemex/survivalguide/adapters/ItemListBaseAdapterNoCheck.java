/*
 * Binds a list of ItemDetails rows to list_row views for a ListView. Each row's icon is looked up
 * as a drawable by its item id, and its name and description are set in the light font. The
 * description line shows only when showDescription is true, which the subclass sets in its
 * constructor.
 */
package com.altemex.survivalguide.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altemex.survivalguide.MyApplication;
import com.altemex.survivalguide.R;
import com.altemex.survivalguide.holders.ItemDetails;

import java.util.ArrayList;

/**
 * Shows each row's icon, the drawable named by its item id, and its name.
 */
public class ItemListBaseAdapterNoCheck extends BaseAdapter {
    private Context context;
    private ArrayList<ItemDetails> itemDetailsList;
    /**
     * Read on every getView, so it has to be set before the list is first drawn.
     */
    boolean showDescription = false;

    public ItemListBaseAdapterNoCheck(Context context, ArrayList<ItemDetails> results) {
        this.context = context;
        this.itemDetailsList = results;
    }

    @Override
    public int getCount() {
        return itemDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since rows carry no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when offered; every field below is set again, so nothing from
        // the row's earlier position carries over.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        ItemDetails item = itemDetailsList.get(position);

        ImageView icon = (ImageView) convertView.findViewById(R.id.row_icon);
        // The item id is a drawable name, for example "biome_icon" resolves to
        // R.drawable.biome_icon; getIdentifier returns 0 when no such drawable exists.
        icon.setImageResource(context.getResources().getIdentifier(item.getItemID(), "drawable", context.getPackageName()));

        TextView name = (TextView) convertView.findViewById(R.id.row_name);
        name.setTypeface(MyApplication.Fonts.light);
        name.setText(item.getName());

        TextView description = (TextView) convertView.findViewById(R.id.row_description);
        description.setTypeface(MyApplication.Fonts.light);
        description.setText(item.getItemDescription());
        // GONE rather than INVISIBLE, so a hidden description takes no space in the row.
        description.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
