/*
 * Builds the biomes page as one ListView whose unselectable header is the biomes HTML text,
 * followed by one row per biome record sorted by name. Every row uses the same biome_icon drawable
 * and shows the biome's description. A tap turns the row's stored biome id into "biome_<id>" and
 * hands it to LoadItem, which opens page_item for that biome. On resume the page resets the title
 * and subtitle and marks the environment_1 drawer entry.
 */
package com.altemex.survivalguide.pages;

import android.app.ActionBar;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.altemex.survivalguide.LoadItem;
import com.altemex.survivalguide.MyApplication;
import com.altemex.survivalguide.R;
import com.altemex.survivalguide.SortByName;
import com.altemex.survivalguide.adapters.ItemListBaseAdapterWithDescriptionNoCheck;
import com.altemex.survivalguide.getAllItems;
import com.altemex.survivalguide.holders.ItemDetails;
import com.altemex.survivalguide.holders.dbBiomeHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The biomes text over the list of biomes; a tap on a biome opens it.
 */
public class page_biomes extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so it is cast here and returned as the page's
        // view.
        ListView listView = (ListView) inflater.inflate(R.layout.page_biomes, container, false);
        TextView myTextView = new TextView(getActivity());
        page_basic.showHtml(myTextView, getString(R.string.biomes));
        // Passing false keeps the header from reacting to taps, but it still takes position 0, so
        // biome rows start at position 1.
        listView.addHeaderView(myTextView, null, false);

        ArrayList<ItemDetails> biome_list = new ArrayList<ItemDetails>();
        for (dbBiomeHolder biome : new getAllItems().getBiomes(getActivity())) {
            ItemDetails listData = new ItemDetails();
            listData.setItemID("biome_icon");
            listData.setName(biome.name);
            listData.setItemDescription(biome.description);
            // The biome id goes in the extra field because the item id already holds the shared
            // icon name.
            listData.setItemExtra(biome.id);
            biome_list.add(listData);
        }
        Collections.sort(biome_list, new SortByName());
        listView.setAdapter(new ItemListBaseAdapterWithDescriptionNoCheck(getActivity(), biome_list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the header-aware adapter, so position 1 yields
                // the first sorted biome; a biome with id 3 opens "biome_3".
                new LoadItem("biome_" + ((ItemDetails) parent.getItemAtPosition(position)).getItemExtra(), getActivity());
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Minecraft Survival Guide");
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setSubtitle(null);
        ((MyApplication) getActivity().getApplicationContext()).setSelectedItem("environment_1");
    }
}
