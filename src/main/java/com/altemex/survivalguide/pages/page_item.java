/*
 * Builds an entry page from the "id" argument: the part before the first underscore picks a data
 * source, and the part after it names the record. Each branch calls show for a matching record to
 * set the name, icon and description, then add for each labelled field, all appended as HTML to
 * text. Afterwards the name and icon views are filled only if a record set a name, and the HTML is
 * rendered through page_basic.showHtml so its links open through MyTouchListener. onResume puts
 * the entry's name in the action bar subtitle.
 */
package com.altemex.survivalguide.pages;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altemex.survivalguide.R;
import com.altemex.survivalguide.getAllItems;
import com.altemex.survivalguide.getItemData;
import com.altemex.survivalguide.getMobData;
import com.altemex.survivalguide.holders.dbBiomeHolder;
import com.altemex.survivalguide.holders.dbEnchantmentHolder;

/**
 * One entry, named by the "id" argument: item_N, mob_N, enchantment_N or biome_N. Its name and icon,
 * then its description and each filled field with its label. An id that matches nothing leaves the
 * page empty.
 */
public class page_item extends Fragment {
    /**
     * Stays null until show runs, which is how the code tells whether any record matched.
     */
    String name;
    String icon;
    StringBuilder text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_item, container, false);
        // Created anew with each view, so a recreated view does not append onto earlier text.
        text = new StringBuilder();
        Context context = getActivity();
        // For example "enchantment_7" splits into "enchantment" and "7"; only these first two
        // parts are used.
        String[] id = getArguments().getString("id").split("_");
        if (id[0].equals("item")) {
            getItemData item = new getItemData(id[1], context);
            show(item.name, "item_" + id[1], item.description);
            add("Experience", item.experience);
            add("Yield", item.yield);
            add("Crafting", item.formula);
            add("Blast Resistance", item.blast_resistance);
            add("Durability", item.durability);
            add("Damage", item.damage);
            add("Armor", item.armor);
            add("Hunger Restored", item.hunger_restore);
            add("Light Level", item.luminance);
            add("Flammable", item.flammable);
            add("Stackable", item.stackable);
            add("Tool", item.tool);
            add("ID", item.minecraft_string_id);
            add("Data Value", item.minecraft_id);
            addLink(item.url);
        } else if (id[0].equals("mob")) {
            getMobData mob = new getMobData(id[1], context);
            show(mob.name, "mob_" + id[1], mob.description);
            add("Stats", mob.stats);
            addLink(mob.url);
        } else if (id[0].equals("enchantment")) {
            // Every enchantment is read and compared by id; if two records shared an id, show
            // would run twice and their fields would both be appended.
            for (dbEnchantmentHolder enchantment : new getAllItems().getEnchantments(context))
                if (enchantment.id.equals(id[1])) {
                    // Enchantment icons reuse item drawables, hence the "item_" prefix on the icon
                    // value.
                    show(enchantment.name, "item_" + enchantment.icon, enchantment.description);
                    add("Type", enchantment.type);
                    add("Primary Items", enchantment.primary_items);
                    add("Secondary Items", enchantment.secondary_items);
                    // The content field is appended without a label, after the labelled fields.
                    add(null, enchantment.content);
                }
        } else if (id[0].equals("biome")) {
            for (dbBiomeHolder biome : new getAllItems().getBiomes(context))
                if (biome.id.equals(id[1])) {
                    show(biome.name, "biome_icon", biome.description);
                    add("Type", biome.type);
                    add("Biome ID", biome.bid);
                }
        }

        // With no match the header views keep their layout defaults, and the text below stays
        // empty.
        if (name != null) {
            ((TextView) view.findViewById(R.id.item_name)).setText(name);
            ((ImageView) view.findViewById(R.id.item_icon)).setImageResource(getResources().getIdentifier(icon, "drawable", context.getPackageName()));
        }
        page_basic.showHtml((TextView) view.findViewById(R.id.item_text), text.toString());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Minecraft Survival Guide");
        ActionBar actionBar = getActivity().getActionBar();
        // When nothing matched, name is null and the subtitle is cleared.
        actionBar.setSubtitle(name);
    }

    void show(String name, String icon, String description) {
        this.name = name;
        this.icon = icon;
        add(null, description);
    }

    /**
     * Adds a line "label: value" to the text, or the value alone without a label; empty values are
     * left out.
     */
    void add(String label, String value) {
        // Null or empty values add nothing, so unset fields leave no bare label.
        if (value == null || value.isEmpty())
            return;
        if (label != null)
            text.append("<b>").append(label).append(":</b> ");
        // Two breaks leave a blank line between entries; the value is appended as HTML, so any
        // markup in it renders.
        text.append(value).append("<br><br>");
    }

    void addLink(String url) {
        // The url serves as both the href and the visible text; tapping it reaches LoadItem, which
        // opens an address containing "://" in the browser.
        if (url != null)
            add("More", "<a href=\"" + url + "\">" + url + "</a>");
    }
}
