/*
 * Fragment showing an HTML enchanting text, whose img tags are loaded from drawable resources and
 * scaled to the content width, above a clickable list of enchantments. onResume does the setup
 * while sv is null and starts LongOperation, which reads enchantment records in the background,
 * then on the main thread binds them, sizes the list through
 * page_achievements.setListViewHeightBasedOnChildren and restores the offset saved in onPause.
 * Tapping a row hands an id built from the record to LoadItem with the stored context.
 */
package com.altemex.survivalguide.pages;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altemex.survivalguide.LoadItem;
import com.altemex.survivalguide.MyApplication;
import com.altemex.survivalguide.R;
import com.altemex.survivalguide.adapters.ItemListBaseAdapterWithDescriptionNoCheck;
import com.altemex.survivalguide.adapters.MyTouchListener;
import com.altemex.survivalguide.getAllItems;
import com.altemex.survivalguide.holders.ItemDetails;
import com.altemex.survivalguide.holders.dbEnchantmentHolder;

import java.util.ArrayList;

/**
 * The enchanting text, with its inline image, over the list of enchantments, with the same scroll
 * and size handling as the achievements page.
 */
public class page_enchanting extends Fragment {
    private View mView;
    ItemListBaseAdapterWithDescriptionNoCheck adapter;
    ArrayList<ItemDetails> enchantment_list;
    ScrollView sv;
    Context context;
    MyTouchListener LinkHandler;
    /**
     * -1 until onPause first runs; onDestroyView leaves it alone, so a recreated view returns to
     * the saved offset.
     */
    int mCurrentPosition = -1;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.mView = inflater.inflate(R.layout.page_enchanting, container, false);
        return this.mView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mView = null;
        adapter = null;
        enchantment_list = null;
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
        // Null sv marks a fresh view; if setup throws before sv is assigned, the next resume tries
        // again.
        if (sv==null) {
            getActivity().setTitle("Minecraft Survival Guide");
            ActionBar actionBar = getActivity().getActionBar();
            actionBar.setSubtitle(null);      
            
            // Exceptions in this block are caught and ignored, so one failing step skips the rest
            // of the setup silently.
            try {
                context = getActivity();
                // Final so the image getter below can read its padding.
                final LinearLayout layout = (LinearLayout) mView.findViewById(R.id.layout_content);
                                
                LinkHandler = new MyTouchListener();
                sv = (ScrollView) mView.findViewById(R.id.scrollView1);
                new LongOperation().execute("");
                
                TextView myTextView = (TextView) mView.findViewById(R.id.textview1);
                
                myTextView.setTypeface(MyApplication.Fonts.light);
                
                
                // Html.fromHtml calls this getter for each img tag; the tag's source is looked up
                // by name as a drawable resource of this package.
                myTextView.setText(Html.fromHtml(getActivity().getResources().getString(R.string.enchanting),
                        new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = getActivity().getResources().getIdentifier(source, "drawable", getActivity().getPackageName());
                                
                                // scale the image to the screen width minus the content padding
                                BitmapDrawable drawFromPath = (BitmapDrawable) getActivity().getResources().getDrawable(id);
                                float aspectRatio = drawFromPath.getIntrinsicWidth() / (float) drawFromPath.getIntrinsicHeight();
                                Display display = getActivity().getWindowManager().getDefaultDisplay();
                                Point size = new Point();
                                display.getSize(size);

                                // With a 400×200 image, a 1080 px display and 16 px padding on
                                // each side: aspect ratio 2.0, width 1048 px, height 1048 / 2.0 =
                                // 524 px.
                                int width = size.x - (layout.getPaddingLeft()+layout.getPaddingRight());
                                
                                
                                // Deriving height from the aspect ratio keeps the image from being
                                // stretched.
                                int height = (int) (width / aspectRatio);
                                
                                
                                BitmapDrawable bd = (BitmapDrawable) resize(drawFromPath, width, height);
                                // A drawable's bounds start empty, so without this the text would
                                // lay out the image with no size; they come from the scaled
                                // drawable.
                                bd.setBounds(new Rect(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight()) );
                                
                                bd.setGravity(Gravity.TOP);
                                return bd;
                            }
                        }, null));          
                
                // Without a movement method the TextView ignores link taps, leaving touches to
                // LinkHandler.
                myTextView.setMovementMethod(null);
                myTextView.setOnTouchListener(LinkHandler);
    
    
        
                ((MyApplication) getActivity().getApplicationContext()).setSelectedItem("g3");
            }
            catch(Exception err){
            }            
            
        }
    }
    
    /**
     * Scales the bitmap to width × height with filtering off and wraps it for this fragment's
     * resources; image must be a BitmapDrawable.
     */
    private Drawable resize(Drawable image, int width, int height) {
        Bitmap d = ((BitmapDrawable)image).getBitmap();
        Bitmap bitmapOrig = Bitmap.createScaledBitmap(d, width, height, false);
        return new BitmapDrawable(getResources(), bitmapOrig);
    }
    
    
    /**
     * Same load-then-bind pattern as in page_achievements, plus a row click handler.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                enchantment_list = new ArrayList<ItemDetails>();
                ArrayList<dbEnchantmentHolder> holder = new getAllItems().getEnchantments(getActivity());
                
                
                int len = holder.size();
                for (int i=0; i < len; i++) {
                    ItemDetails listData = new ItemDetails();
                    listData.setCheckbox(false);
                    // The row id comes from the record's icon field, while extra keeps the
                    // database id that the click handler needs.
                    listData.setItemID("item_"+holder.get(i).icon);
                    listData.setItemDescription(holder.get(i).description);
                    listData.setName(holder.get(i).name);   
                    listData.setItemExtra(holder.get(i).id);
                    enchantment_list.add(listData);
                }    
                
            }
            catch(Exception err){
                
            }
            
            // Errors above are swallowed, so onPostExecute may get an empty or partial list.
            return "Executed";
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                ListView this_listview = (ListView) mView.findViewById(R.id.listView1);
                adapter = new ItemListBaseAdapterWithDescriptionNoCheck(getActivity(), enchantment_list);
                this_listview.setAdapter(adapter); 
                this_listview.invalidateViews();
                // Runs after setAdapter because it measures the adapter's rows.
                page_achievements.setListViewHeightBasedOnChildren(this_listview);
                
                // A row whose extra is 7 opens enchantment_7 through LoadItem.
                this_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes enchantment_list directly, so the list and the
                        // adapter must keep the same order.
                        new LoadItem("enchantment_"+enchantment_list.get(position).getItemExtra(), context);
                    }
                }); 
                
                
                //restore scroll position
                if(mCurrentPosition > -1) {
                    // Only when onPause saved an offset; the scroll is posted to run after this
                    // callback finishes.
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
