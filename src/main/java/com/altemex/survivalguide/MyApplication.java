/*
 * Holds app-wide state: static context and typeface holders, the selected id, the current page and
 * the last expanded group. onCreate loads the light typeface, and setSelectedItem syncs
 * MainActivity's expandable list to the selected id.
 */
package com.altemex.survivalguide;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class MyApplication extends Application {
    public static class GetContext {
        public static Context context;
    }


    public static class Fonts {
        public static Typeface light;
    }

    /**
     * Starts at "g1", the id Main_Fragment uses for the all-items list.
     */
    public String selecteditem = "g1";
    public int lastExpandedGroupPosition;
    public String currentpage = "g1";



    @Override
    public void onCreate() {
        super.onCreate();
        initializeTypefaces();
    }

    public void setSelectedItem(String selecteditem) {
        this.selecteditem = selecteditem;
        // Header rows are read as {name, id}, and children are looked up by header name. If the id
        // belongs to a group or to one of its children, every group collapses and only that group
        // expands; with no match, only the redraw happens. MainActivity's static fields must be
        // set before this runs.
        for(int i=0; i < MainActivity.listDataHeader.length; i++) {
            if(MainActivity.listDataHeader[i][1].equals(selecteditem)) {
                for(int k=0; k < MainActivity.listDataHeader.length; k++)
                    MainActivity.expListView.collapseGroup(k);
                MainActivity.expListView.expandGroup(i);
            } else {
                for(int j=0; j < MainActivity.listDataChild.get(MainActivity.listDataHeader[i][0]).length; j++) {
                    if(MainActivity.listDataChild.get(MainActivity.listDataHeader[i][0])[j][1].equals(selecteditem)) {
                        for(int k=0; k < MainActivity.listDataHeader.length; k++)
                            MainActivity.expListView.collapseGroup(k);
                        MainActivity.expListView.expandGroup(i);
                    }
                }
            }
        }

        MainActivity.expListView.invalidateViews();
    }

    public String getSelectedItem() {
        return selecteditem;
    }


    public void setCurrentPage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getCurrentPage() {
        return currentpage;
    }

    public void setLastExpandedGroupPosition(int lastExpandedGroupPosition) {
        this.lastExpandedGroupPosition = lastExpandedGroupPosition;
    }

    public int getLastExpandedGroupPosition() {
        return lastExpandedGroupPosition;
    }

    private void initializeTypefaces() {
        Fonts.light = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
    }
}
