package com.altemex.survivalguide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.altemex.survivalguide.pages.page_basic;
import com.altemex.survivalguide.pages.page_item;

/**
 * Opens what an id names in the activity's fragment_container, with a back-stack entry: an entry
 * (item_N, mob_N, enchantment_N, biome_N), a page that the search names (dimension_..., portal_...,
 * page_portals, structure_..., day_night_cycle), or a web address in the browser.
 */
public class LoadItem {

    public LoadItem(String id, Context context) {
        if (id.contains("://")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(id)));
            return;
        }
        Fragment page;
        if (id.startsWith("dimension_"))
            page = new page_basic().setPage(R.string.dimensions, R.drawable.header_dimensions);
        else if (id.startsWith("portal_") || id.equals("page_portals"))
            page = new page_basic().setPage(R.string.portals, R.drawable.header_portals);
        else if (id.startsWith("structure_"))
            page = new page_basic().setPage(R.string.structures, R.drawable.header_structures);
        else if (id.equals("day_night_cycle"))
            page = new page_basic().setPage(R.string.day_night_cycle, R.drawable.header_day_night_cycle);
        else {
            page = new page_item();
            Bundle args = new Bundle();
            args.putString("id", id);
            page.setArguments(args);
        }
        ((Activity) context).getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, page)
                .addToBackStack(null)
                .commit();
    }
}
