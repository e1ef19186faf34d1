/*
 * Lists the entries of one guide category, chosen by the "id" argument, and opens a tapped entry.
 * On the first onResume after a view is created, it sets the titles, finds the list and starts
 * LongOperation. LongOperation reads rows through getAllItems, filters them by the id and sorts
 * them with SortByName. Back on the UI thread it attaches an adapter, restores the row saved by
 * onPause and reports the id to MyApplication. onDestroyView clears the view fields, so the next
 * view repeats the whole load.
 */
package com.altemex.survivalguide;

import android.app.ActionBar;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altemex.survivalguide.adapters.ItemListBaseAdapterNoCheck;
import com.altemex.survivalguide.adapters.ItemListBaseAdapterWithDescriptionNoCheck;
import com.altemex.survivalguide.holders.ItemDetails;
import com.altemex.survivalguide.holders.dbEnchantmentHolder;
import com.altemex.survivalguide.holders.dbHolder;
import com.altemex.survivalguide.holders.dbMobHolder;

import java.util.ArrayList;
import java.util.Collections;

public class Main_Fragment extends Fragment {
    /**
     * Rebuilt by each load; the click handler reads rows from it by position, so its order must
     * match the adapter's.
     */
    ArrayList<ItemDetails> item_list;
    ListView lv_items;
    private View mView;
    AsyncTask<String, Void, String> task;
    String ARG_POSITION = "position";
    /**
     * Top visible row saved in onPause; -1 means none yet. It is not reset in onDestroyView, so a
     * rebuilt view scrolls back to it.
     */
    int mCurrentPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_fragment, container, false);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
        lv_items = null;
        item_list = null;
        // A load still running is cancelled, so it neither fills this view nor fails on the
        // cleared list.
        if (task != null)
            task.cancel(true);
        task = null;
    }

    @Override
    public void onPause() {
        mCurrentPosition = lv_items.getFirstVisiblePosition();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // lv_items is null only before the first setup of a view, so returning to a paused
        // fragment keeps its list as it was instead of loading again.
        if (lv_items == null) {
            getActivity().setTitle("Minecraft Survival Guide");


            ActionBar ab = getActivity().getActionBar();

            ab.setSubtitle(getArguments().getString("title"));


            lv_items = (ListView) mView.findViewById(R.id.lv_equipment);
            // Starts once lv_items is set, since its background step enables fast scroll on it.
            task = new LongOperation().execute("");

            lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The extra is the key built in doInBackground: "item_" or "mob_" plus a row
                    // ID, or "enchantment_" plus an id.
                    new LoadItem(item_list.get(position).getItemExtra(), getActivity());
                }
            });
        }
    }


    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the display density; at 320 dpi (density 2), 10 dp gives 20 px.
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * The icon name is stored with setItemID and the key with setItemExtra, which the click
     * handler reads; every entry starts unchecked.
     */
    public void addToList(String itemID, String itemName, String itemIcon, String itemDescription) {
        ItemDetails item_details = new ItemDetails();
        item_details.setItemDescription(itemDescription);
        item_details.setName(itemName);
        item_details.setItemID(itemIcon);
        item_details.setCheckbox(false);
        item_details.setItemExtra(itemID);
        item_list.add(item_details);
    }

    private class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Passed as a string because the task's result type is String; it becomes "true" only
            // when an enchantment row matched, which picks the adapter that shows descriptions.
            String withDescriptions = "false";
            item_list = new ArrayList<>();
            try {
                // For "item_5" this gives {"item", "5"}, and the second part is matched against
                // each row's type. An id with no underscore has no second part, so the branches
                // that read it throw, and the catch leaves the list empty.
                String[] category = getArguments().getString("id").split("_");
                if(category[0].equals("item")) {
                    ArrayList<dbHolder> array = new getAllItems().getItems(getActivity());
                    for (int i = 0, len = array.size(); i < len; i++) {
                        if (array.get(i).getType().equals(category[1])) {
                            // Item rows use "item_" plus the ID as both key and icon, and the bare
                            // ID as description.
                            addToList("item_"+array.get(i).getID(), array.get(i).getName(), "item_"+array.get(i).getID(), array.get(i).getID());
                        }
                    }
                } else if(category[0].equals("g1")) { // ALL ITEMS
                    ArrayList<dbHolder> array = new getAllItems().getItems(getActivity());
                    for (int i = 0, len = array.size(); i < len; i++) {
                        // Keeps every item except types "-1" and "17"; type "17" rows are the ones
                        // the brewing_1 branch lists.
                        if (!array.get(i).getType().equals("-1")) {
                            if (!array.get(i).getType().equals("17")) {
                                addToList("item_"+array.get(i).getID(), array.get(i).getName(), "item_"+array.get(i).getID(), array.get(i).getID());
                            }
                        }
                    }
                    lv_items.setFastScrollEnabled(true);
                    lv_items.setFastScrollAlwaysVisible(true);


                } else if(getArguments().getString("id").equals("brewing_1")) { // potions
                    ArrayList<dbHolder> array = new getAllItems().getItems(getActivity());
                    for (int i = 0, len = array.size(); i < len; i++) {
                        if (array.get(i).getType().equals("17")) {
                                addToList("item_"+array.get(i).getID(), array.get(i).getName(), "item_"+array.get(i).getID(), array.get(i).getID());
                        }
                    }


                } else if(category[0].equals("mobs")) {
                    ArrayList<dbMobHolder> array = new getAllItems().getMobs(getActivity());
                    for (int i = 0, len = array.size(); i < len; i++) {
                        if (array.get(i).getType().equals(category[1])) {
                            // Mob rows carry the "mob_" prefix in key, icon and description alike.
                            addToList("mob_"+array.get(i).getID(), array.get(i).getName(), "mob_"+array.get(i).getID(), "mob_"+array.get(i).getID());
                        }
                    }
                } else if(category[0].equals("enchantment")) {
                    ArrayList<dbEnchantmentHolder> array = new getAllItems().getEnchantments(getActivity());
                    for (int i = 0, len = array.size(); i < len; i++) {
                        String type = category[1];
                        String toCheck = array.get(i).type;
                        // Matches when category[1] appears anywhere in the row's type, ignoring
                        // case; "bow" matches a type of "Bow" and also "Crossbow".
                        if(toCheck.toLowerCase().contains(type.toLowerCase())) {
                            addToList("enchantment_"+array.get(i).id, array.get(i).name, "item_"+array.get(i).icon, array.get(i).description);
                            withDescriptions = "true";
                        }
                    }
                }
            } catch(Exception e) {

            }
            // Runs even after an exception, sorting whatever rows were added before it.
            Collections.sort(item_list, new SortByName());
            return withDescriptions;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if(result.equals("true"))
                    lv_items.setAdapter(new ItemListBaseAdapterWithDescriptionNoCheck(getActivity(), item_list));
                else
                    lv_items.setAdapter(new ItemListBaseAdapterNoCheck(getActivity(), item_list));

                lv_items.invalidateViews();

                // Puts the saved row at the top with zero offset, so a reloaded view opens where
                // the user left it.
                if (mCurrentPosition != -1)
                    lv_items.setSelectionFromTop(mCurrentPosition, 0);

                ((MyApplication) getActivity().getApplicationContext()).setSelectedItem(getArguments().getString("id"));
            } catch(Exception e) {

            }
            task = null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
}
