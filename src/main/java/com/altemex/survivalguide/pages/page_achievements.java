/*
 * Fragment showing an HTML intro text above a list of achievements, both inside one ScrollView.
 * onResume does the setup when sv is null and starts LongOperation, which reads achievement
 * records in the background and binds them to the list on the main thread. The list is stretched
 * to its full content height so only the outer ScrollView scrolls, and the offset saved in onPause
 * is reapplied after the next load.
 */
package com.altemex.survivalguide.pages;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altemex.survivalguide.MyApplication;
import com.altemex.survivalguide.R;
import com.altemex.survivalguide.adapters.ItemListBaseAdapterWithDescriptionNoCheck;
import com.altemex.survivalguide.adapters.MyTouchListener;
import com.altemex.survivalguide.getAllItems;
import com.altemex.survivalguide.holders.ItemDetails;
import com.altemex.survivalguide.holders.dbAchievementHolder;

import java.util.ArrayList;

public class page_achievements extends Fragment {
    private View mView;
    ItemListBaseAdapterWithDescriptionNoCheck adapter;
    ArrayList<ItemDetails> achievement_list;
    ScrollView sv;
    Context context;
    /**
     * Scroll offset saved by onPause; -1 means none saved yet, and because onDestroyView leaves it
     * alone, a recreated view scrolls back to where the old one was.
     */
    int mCurrentPosition = -1;
    MyTouchListener LinkHandler;    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.mView = inflater.inflate(R.layout.page_achievements, container, false);
        
        return this.mView;
    }
    /**
     * Clearing sv here is what makes the next onResume rebuild the page, and what the posted
     * scroll runnable tests.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mView = null;
        adapter = null;
        achievement_list = null;
        sv = null;
        context = null;
        LinkHandler = null;

    }
    
    @Override
    public void onPause() {
        super.onPause();
        mCurrentPosition = sv.getScrollY();
    }    
    @Override
    public void onResume() {
        super.onResume();
        // sv doubles as a set-up flag: null for a fresh view, so setup runs once per view; if it
        // fails before sv is assigned, the next resume retries.
        if (sv==null) {
            getActivity().setTitle("Minecraft Survival Guide");
            ActionBar actionBar = getActivity().getActionBar();
            actionBar.setSubtitle(null);      
            
            // Any exception in this block is caught and ignored, so a failing step quietly skips
            // the steps after it.
            try {
                context = getActivity();
                LinkHandler = new MyTouchListener();
                sv = (ScrollView) mView.findViewById(R.id.scrollView1);
                // sv is assigned before the task starts because onPostExecute, which runs later on
                // the main thread, scrolls and shows it.
                new LongOperation().execute("");
                
                TextView myTextView = (TextView) mView.findViewById(R.id.textview1);
                myTextView.setTypeface(MyApplication.Fonts.light);
                myTextView.setText(Html.fromHtml(getActivity().getResources().getString(R.string.achievements)));
                // With no movement method the TextView does not act on link taps itself; touches
                // go to LinkHandler instead.
                myTextView.setMovementMethod(null);
                myTextView.setOnTouchListener(LinkHandler);
                ((MyApplication) getActivity().getApplicationContext()).setSelectedItem("tutorial_6");
        
            }
            catch(Exception err){
            }            
            
        }
    }
    
    /**
     * Sets the list height to the sum of its rows' measured heights plus padding and dividers, so
     * a ListView nested in a ScrollView lays out every row. With no adapter or fewer than two rows
     * it returns and leaves the height unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null || listAdapter.getCount() < 2) {
            return;
        }
        
        int totalHeight = 0;
        
        //Workaround to get actual width
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) listView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int device_width = dm.widthPixels;
        
        int desiredWidth = MeasureSpec.makeMeasureSpec(device_width, MeasureSpec.AT_MOST);
        int desiredHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        LayoutParams lpi = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    
        final int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup)
            { listItem.setLayoutParams(lpi); }
            listItem.measure(desiredWidth, desiredHeight);
            totalHeight += listItem.getMeasuredHeight();
        }
        
        totalHeight += (listView.getPaddingTop() + listView.getPaddingBottom());
    
        // One divider between each pair of rows: three rows of 100 px, 8 px top and bottom padding
        // and 2 px dividers give 300 + 16 + 4 = 320 px.
        totalHeight += (listView.getDividerHeight() * (listAdapter.getCount() - 1));
    
        LayoutParams lpl = listView.getLayoutParams();
        lpl.height = totalHeight;
        listView.setLayoutParams(lpl);
        listView.requestLayout();
    }    
    
    
    /**
     * Builds achievement_list off the main thread; onPostExecute reads it only after
     * doInBackground has returned.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                achievement_list = new ArrayList<ItemDetails>();
                ArrayList<dbAchievementHolder> holder = new getAllItems().getAchievements(getActivity());
                
                
                int len = holder.size();
                for (int i=0; i < len; i++) {
                    ItemDetails listData = new ItemDetails();
                    listData.setCheckbox(false);
                    // Ids are numbered by position from 1, so the first record becomes
                    // achievement_1 whatever its own id, which goes into the extra field; the
                    // goal, not the description, fills the description slot.
                    listData.setItemID("achievement_"+String.valueOf(i+1));
                    listData.setItemDescription(holder.get(i).goal);
                    listData.setName(holder.get(i).name);     
                    listData.setItemExtra(holder.get(i).id);
                    achievement_list.add(listData);                    
                }    
                
            }
            catch(Exception err){
                
            }
            
            // Errors above are swallowed, so a failed load still reaches onPostExecute with an
            // empty or partial list.
            return "Executed";
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                ListView this_listview = (ListView) mView.findViewById(R.id.listView1);
                adapter = new ItemListBaseAdapterWithDescriptionNoCheck(getActivity(), achievement_list);
                this_listview.setAdapter(adapter); 
                this_listview.invalidateViews();
                setListViewHeightBasedOnChildren(this_listview);
                
                //restore scroll position
                if(mCurrentPosition > -1) {
                    // Runs only when onPause saved an offset; the scroll is posted to run after
                    // this callback rather than inside it.
                    sv.post(new Runnable() {
                        public void run() {
                            // sv is null once the view is gone before this runs.
                            if (sv != null)
                                sv.scrollTo(0, mCurrentPosition);
                        }
                    });
                }    
                // The scroll view becomes visible only after the list is bound and sized.
                sv.setVisibility(View.VISIBLE);
            }
            catch(Exception err){
                
            }
            
        }
        @Override
        protected void onPreExecute() {}
        @Override
        protected void onProgressUpdate(Void... values) {}
        
        

    }    
    
}
