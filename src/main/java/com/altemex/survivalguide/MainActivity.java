/*
 * Runs a reference guide: a sliding side drawer holds a two-level category list, and choosing an
 * entry swaps a page fragment into one content container once the drawer has finished closing. The
 * click listeners only record the chosen tag and title in itemID, itemTitle and itemSelected; the
 * drawer state listener reads them later and picks the page, so selection and navigation are split
 * across two callbacks that share those fields. The search box in the action bar is fed by a
 * background task that fills ac_list, and each keystroke starts another task that filters that
 * list into a suggestion cursor. At launch the activity also checks connectivity and, for users
 * not yet marked pro, binds the in-app billing service to decide between hiding the banner and
 * loading an ad.
 */
package com.altemex.survivalguide;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.altemex.survivalguide.adapters.ExpandableListViewAdapter;
import com.altemex.survivalguide.holders.acHolder;
import com.altemex.survivalguide.holders.dbBiomeHolder;
import com.altemex.survivalguide.holders.dbHolder;
import com.altemex.survivalguide.holders.dbMobHolder;
import com.altemex.survivalguide.pages.page_achievements;
import com.altemex.survivalguide.pages.page_basic;
import com.altemex.survivalguide.pages.page_biomes;
import com.altemex.survivalguide.pages.page_brewing;
import com.altemex.survivalguide.pages.page_circuits;
import com.altemex.survivalguide.pages.page_enchanting;
import com.altemex.survivalguide.pages.page_mechanism_components;
import com.altemex.survivalguide.pages.page_mobs;
import com.altemex.survivalguide.pages.page_power_components;
import com.altemex.survivalguide.pages.page_transmission_components;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Fields here are written by UI callbacks on the main thread and by the two AsyncTask subclasses
 * at the end of the class, which read and fill ac_list, newstring and the source lists.
 */
public class MainActivity extends Activity{

	/**
	 * Side drawer that wraps the activity layout; it also serves as the menu view host for the
	 * expandable category list.
	 */
	private MenuDrawer mDrawer;
	public static ExpandableListView expListView; 
	/**
	 * Seven rows of [label, tag], one per drawer group; the tag, such as g1 or g5, is what the
	 * group click handler compares against, and group positions index this array.
	 */
	public static String[][] listDataHeader;
	/**
	 * Child rows keyed by group label (column 0 of listDataHeader), each a [label, tag] pair such
	 * as [Tools, item_2]; filled in prepareListData.
	 */
	public static HashMap<String, String[][]> listDataChild;
    ExpandableListAdapter listAdapter;
    SearchView search;
    MenuItem searchMenuItem;
    MenuItem settingsMenuItem;
    /**
     * Latest search filter task, kept so that the next keystroke can cancel it before starting
     * another.
     */
    AsyncTask<String, Void, Cursor> task;
    /**
     * Adapter over the cursor from the most recent finished filter; onSuggestionClick reads rows
     * back from it by position.
     */
    SimpleCursorAdapter adapter;
    /**
     * Lowercased current query, written on the main thread in onQueryTextChange and read by
     * LongOperation in the background.
     */
    String newstring;
    AsyncTask<String, Void, String> buildAC;
    Context context;
    /**
     * Set by the first Back press on the home page; once true, Back falls through to the default
     * behaviour.
     */
    boolean readytoclose = false;
    /**
     * Source lists loaded by BuildAutoComplete and set to null once ac_list has been built from
     * them.
     */
    ArrayList<dbHolder> items = new ArrayList<dbHolder>();
    ArrayList<dbMobHolder> mobs = new ArrayList<dbMobHolder>();
    ArrayList<dbBiomeHolder> biomes = new ArrayList<dbBiomeHolder>();
    /**
     * Pending drawer choice: itemID, itemTitle and itemSelected are written by the click listeners
     * and consumed, then cleared, by the drawer state listener when the drawer reaches
     * STATE_CLOSED.
     */
    String itemID;
    String itemTitle;
    Boolean itemSelected = false;
    Boolean staticMenu = false;
    /**
     * Searchable entries; each holds an ID used for icons, a second ID used for navigation, a
     * display name and a type string such as mob, item or portal.
     */
    ArrayList<acHolder> ac_list = new ArrayList<acHolder>();
    /**
     * Default shared preferences; the code reads the showmenu flag and reads and writes the ispro
     * flag.
     */
    SharedPreferences preferences;
    
    AsyncTask<String, Void, String> checkAds; 
    
    /**
     * Billing service proxy; null until onServiceConnected runs and set back to null after a
     * disconnect.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn;
    AdView adView;
    
	@Override 
	public void onConfigurationChanged(Configuration newConfig ) { 
	    super.onConfigurationChanged(newConfig); 
	} 
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Kept for the anonymous listeners and AsyncTasks, which need an activity context; it is
		// also stored in the static MyApplication.GetContext.context field.
		context = this;
		MyApplication.GetContext.context = this;
		
	    preferences = PreferenceManager.getDefaultSharedPreferences(this);        
	        
	    // The drawer is attached first and the layout is then set through it rather than through
	    // setContentView, so the drawer wraps the content.
	    mDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.START, MenuDrawer.MENU_DRAG_CONTENT);
	        mDrawer.setContentView(R.layout.activity_main);
	        // 280 dp is converted for the current screen, e.g. 560 px at density 2.0.
	        mDrawer.setMenuSize(dpToPx(280));
	        mDrawer.setDropShadowEnabled(true);
	        // Full-screen touch mode lets a swipe anywhere on the content move the drawer, not
	        // only a swipe from the edge.
	        mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
	        mDrawer.setSlideDrawable(R.drawable.ic_drawer);
	        mDrawer.setDrawerIndicatorEnabled(true);
    
	    // Clicks in the list only record the choice and close the drawer; the page swap below runs
	    // once the close has finished, when this listener sees STATE_CLOSED.
	    mDrawer.setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener() {
			@Override
			public void onDrawerStateChange(int oldState, int newState) {
				// search is shown unless the drawer is opening or fully open
				if(newState != MenuDrawer.STATE_OPENING && newState != MenuDrawer.STATE_OPEN){
					// searchMenuItem and settingsMenuItem are only assigned in
					// onCreateOptionsMenu, so a state change before the menu exists throws and the
					// exception is ignored here.
					try{
					searchMenuItem.setVisible(true);
					settingsMenuItem.setVisible(false);
					}
					catch(Exception e){}
				}
				else{
					// While the drawer is opening or open, search is hidden and the settings item
					// takes its place in the action bar.
					try{
					searchMenuItem.setVisible(false);
					settingsMenuItem.setVisible(true);
					}
					catch(Exception e){}
				}
				
				// Runs once per recorded choice; itemSelected is cleared at the end so that later
				// closes of the drawer do not navigate again.
				if(newState == MenuDrawer.STATE_CLOSED && itemSelected){
				// Tags are split on the underscore, e.g. item_3 gives [item, 3] and g1 gives [g1];
				// some branches test the prefix in temp[0], others the whole itemID.
				String[] temp = itemID.split("_");
				// For a one-part tag such as g1 the first test fails before temp[1] is read. The
				// child handler for item_11 opens a browser and records no selection, so that tag
				// does not get a page here.
				if(temp[0].equals("item") && !temp[1].equals("11")){
					// Each branch builds a new fragment, replaces whatever is in
					// fragment_container and adds the swap to the back stack, so Back returns to
					// the previous page.
					Main_Fragment newFragment = new Main_Fragment();
					Bundle args = new Bundle();
	            	args.putString("id", itemID);
	            	args.putString("title", itemTitle);
	            	newFragment.setArguments(args);
	            	
	            	FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("mobs")){
					Main_Fragment newFragment = new Main_Fragment();
					Bundle args = new Bundle();
	            	args.putString("id", itemID);
	            	args.putString("title", itemTitle);
	            	newFragment.setArguments(args);
	            	
	            	FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("g1")){
					// The Items and Blocks header (g1) gets the full list under a fixed title, the
					// same arguments as the home page added in onCreate.
					Main_Fragment newFragment = new Main_Fragment();
					Bundle args = new Bundle();
	            	args.putString("id", itemID);
	            	args.putString("title", "All Items");
	            	newFragment.setArguments(args);
	            	
	            	FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("g2")){
					// The Brewing (g2) and Enchanting (g3) headers open their own pages, which are
					// given no arguments.
					page_brewing newFragment = new page_brewing();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("g3")){
					page_enchanting newFragment = new page_enchanting();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("brewing_1")){
					Main_Fragment newFragment = new Main_Fragment();
					Bundle args = new Bundle();
	            	args.putString("id", itemID);
	            	args.putString("title", "Potions");
	            	newFragment.setArguments(args);
	            	
	            	FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("g4")){
					// The Mobs header (g4) opens its own page, while its children go to
					// Main_Fragment above.
					page_mobs newFragment = new page_mobs();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("enchantment")){
					// The title is built from the tag suffix, e.g. enchantment_Weapon gives Weapon
					// Enchantments.
					Main_Fragment newFragment = new Main_Fragment();
					Bundle args = new Bundle();
	            	args.putString("id", itemID);
	            	args.putString("title", temp[1] + " Enchantments");
	            	newFragment.setArguments(args);
	            	
	            	FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("environment_1")){
					// The first Environment child opens the biome page; the other environment
					// children share page_basic.
					page_biomes newFragment = new page_biomes();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("environment_2")){
					// page_basic takes a string resource for its body under the key text and a
					// drawable resource for its header under the key header; several tags below
					// differ only in these two IDs.
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.dimensions);
					args.putInt("header", R.drawable.header_dimensions);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("environment_3")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.portals);
					args.putInt("header", R.drawable.header_portals);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("environment_4")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.structures);
					args.putInt("header", R.drawable.header_structures);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("environment_5")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.day_night_cycle);
					args.putInt("header", R.drawable.header_day_night_cycle);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();	
				}
				else if(itemID.equals("environment_6")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.lighting);
					args.putInt("header", R.drawable.header_lighting);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(temp[0].equals("g6")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.redstone);
					args.putInt("header", R.drawable.header_redstone);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("redstone_1")){
					// Each of the four redstone children opens a dedicated page class with no
					// arguments.
					page_circuits newFragment = new page_circuits();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				
				else if(itemID.equals("redstone_2")){
					page_power_components newFragment = new page_power_components();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("redstone_3")){
					page_transmission_components newFragment = new page_transmission_components();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("redstone_4")){
					page_mechanism_components newFragment = new page_mechanism_components();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("tutorial_1")){
					// Tutorials one to five use page_basic with their own text and header
					// resources.
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.tutorial_beginner);
					args.putInt("header", R.drawable.header_tutorial_1);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("tutorial_2")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.tutorial_hunger);
					args.putInt("header", R.drawable.header_tutorial_2);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("tutorial_3")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.tutorial_navigation);
					args.putInt("header", R.drawable.header_tutorial_3);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("tutorial_4")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.tutorial_crops);
					args.putInt("header", R.drawable.header_tutorial_4);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("tutorial_5")){
					page_basic newFragment = new page_basic();
					Bundle args = new Bundle();
					args.putInt("text", R.string.tutorial_animal_farming);
					args.putInt("header", R.drawable.header_tutorial_5);
					newFragment.setArguments(args);
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				else if(itemID.equals("tutorial_6")){
					// The last tutorial entry opens the achievements page instead of a text page.
					page_achievements newFragment = new page_achievements();
					
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
	            	transaction.replace(R.id.fragment_container, newFragment);
	            	transaction.addToBackStack(null);
	            	transaction.commit();
				}
				// Cleared even when no branch matched, so an unknown tag is dropped rather than
				// tried again on the next close.
				itemSelected = false;
				}
			}

			@Override
			public void onDrawerSlide(float openRatio, int offsetPixels) {
			}
			});
	    
		// The drawer opens at launch unless the showmenu preference has been set to false; a
		// missing preference counts as true.
		if(preferences.getBoolean("showmenu", true))
			mDrawer.openMenu(true);

				
		// Runs after the drawer is attached, because Setup_Menu installs the list as the drawer's
		// menu view.
		Setup_Menu();

		// The home page is added, not replaced, and kept off the back stack, so the stack is empty
		// on the home page and onBackPressed can tell that it is at the root.
		Main_Fragment home = new Main_Fragment();
	    Bundle homeargs = new Bundle();
	    homeargs.putString("id", "g1");
		homeargs.putString("title", "All Items");
    	home.setArguments(homeargs);
		getFragmentManager().beginTransaction().add(R.id.fragment_container, home).commit();
		
		
		// Tapping the banner image opens the PurchasePro activity.
		ImageView ad = (ImageView) findViewById(R.id.imageView1);
	    ad.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, PurchasePro.class);
				startActivity(intent);		
			}});
	    

		// Purchases are only re-checked when a network is up; offline, the stored ispro flag alone
		// decides whether the banner is hidden.
		if(isOnline()){
		if(!preferences.getBoolean("ispro", false)){
	        // The purchase query runs inside onServiceConnected, because mService can only be used
	        // once the bind started below has connected.
	        mServiceConn = new ServiceConnection() {
	            @Override
	            public void onServiceDisconnected(ComponentName name) {
	                mService = null;
	            }

	            @Override
	            public void onServiceConnected(ComponentName name, 
	               IBinder service) {
	                // Turns the raw binder into the billing interface so its remote methods can be
	                // called.
	                mService = IInAppBillingService.Stub.asInterface(service);
	                try {
	                	// Asks version 3 of the billing API for one-time in-app products owned by
	                	// this package; the null continuation token requests the first page.
	                	Bundle ownedItems = mService.getPurchases(3, ((Activity) context).getPackageName(), "inapp", null);
	                	int response = ownedItems.getInt("RESPONSE_CODE");
	                	// 0 is the billing API's OK code; any other code leaves the stored flag
	                	// and the banner as they are.
	                	if (response == 0) {
	                	    ArrayList<String> ownedSkus =
	                	       ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
	                	    // Any owned in-app product counts as pro; storing the flag lets later
	                	    // launches hide the banner without binding again.
	                	    if(ownedSkus.size() > 0){
	                	    	preferences.edit().putBoolean("ispro",true).commit();
	                	    	RelativeLayout banner = (RelativeLayout) findViewById(R.id.banner_layout);
				        		banner.setVisibility(View.GONE);
	                	    } else {
	            	    		// No purchases: the flag is reset and an ad is requested through
	            	    		// ShowAds.
	            	    		preferences.edit().putBoolean("ispro",false).commit();
	                	    	ShowAds();
	                	    }
	                	}
	                }catch (Exception e) {	
	                }
	            }
	        };

	        // setPackage makes the service intent explicit, which bindService requires from
	        // Android 5.0 on; BIND_AUTO_CREATE starts the service if it is not running.
	        bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
			           mServiceConn, Context.BIND_AUTO_CREATE);
	        
		} 
		else {
            // Already pro and online: the banner is hidden without any billing query.
            RelativeLayout banner = (RelativeLayout) findViewById(R.id.banner_layout);
    		banner.setVisibility(View.GONE);
		}
	}
	else{
		// Offline and not pro, the banner layout stays visible but no ad request is made.
		if(preferences.getBoolean("ispro", false)){
            RelativeLayout banner = (RelativeLayout) findViewById(R.id.banner_layout);
    		banner.setVisibility(View.GONE);
		}
	}
    	
    }
    
    void ShowAds(){
		// Called from onServiceConnected, which the platform runs on the main thread, so touching
		// views here is allowed. The emulator and the listed device IDs are served test ads rather
		// than live ones.
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("01BA0C7D15212FD8113A4B8D7F215561")
        .addTestDevice("2B7DDB455A7B97C7486A1CA066E5CF66")
        .build();
	    adView.loadAd(adRequest);
    }
    
    /**
     * Returns true when an active network exists and is connected or still connecting; no active
     * network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    
	/**
	 * Builds the list data, wraps it in a new ExpandableListView and installs it as the drawer
	 * menu; any exception is swallowed, which leaves the drawer without a menu.
	 */
	void Setup_Menu(){ //prepare menu drawer
    	prepareListData();
    	
    	try{
    		expListView = new ExpandableListView(this);
    		// The adapter gets the two static tables filled by prepareListData, so that call must
    		// come first.
    		listAdapter = new ExpandableListViewAdapter(context, listDataHeader, listDataChild);
    		expListView.setAdapter(listAdapter);
    		// Group 0, Items and Blocks, starts expanded.
    		expListView.expandGroup(0);
    		expListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
            
            // The last expanded group position is stored on the application object rather than on
            // this activity.
            expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
    			@Override				
    			public void onGroupExpand(int groupPosition) {
    				((MyApplication) getApplicationContext()).setLastExpandedGroupPosition(groupPosition);
    				}
    			});
            
            expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener(){
            	@Override
            	public void onGroupCollapse(int groupPosition){
                    // The stored position is reset to -1 only if the collapsing group is the
                    // recorded one, so collapsing another group leaves it alone.
                    if (((MyApplication) getApplicationContext()).getLastExpandedGroupPosition() == groupPosition)
                    		((MyApplication) getApplicationContext()).setLastExpandedGroupPosition(-1);
                    }
            	});
            
            expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
        		@Override
        		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id){
        			TextView txtListHeader = (TextView) v.findViewById(R.id.lblListHeader);
        			// The header label's tag is cast to String and compared with the group tags
        			// set in prepareListData.
        			String index = (String) txtListHeader.getTag();
        			// Environment (g5) and Tutorials (g7) headers only expand; every other header
        			// also records a page choice and closes the drawer.
        			if(!index.equals("g5") && !index.equals("g7")){
        				mDrawer.closeMenu(true);
        				// 0x30ffffff is ARGB white at alpha 0x30, a faint highlight over the
        				// clicked row.
        				v.setBackgroundColor(0x30ffffff);
        				itemSelected = true;
        				itemID = index;
        				itemTitle = txtListHeader.getText().toString();
        			}
        			
        			// Accordion behaviour: the clicked group is expanded and every other group
        			// collapsed, so at most one is open.
        			final int len = listDataHeader.length;
        			for(int i = 0; i<len; i++){
                        if (i == groupPosition)
                            parent.expandGroup(i);
                        else
                            parent.collapseGroup(i);
                    }
        			// Returning true consumes the click; otherwise the list's default toggle would
        			// run after this and collapse the group just expanded.
        			return true;
        		}
        	});
            
            expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
        		@Override
        		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id){
        			TextView txtListChild = (TextView) v.findViewById(R.id.lblListItem);
        			String index = (String) txtListChild.getTag();
        			// item_11 opens an external web page in a browser and leaves the drawer open
        			// with no selection recorded.
        			if(index.equals("item_11")){
        				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://minecraft.gamepedia.com/Banner"));
							startActivity(browserIntent);
        			}
        			else{
        			// Other children are highlighted and recorded; the page is loaded later, when
        			// the drawer state listener sees the close complete.
        			v.setBackgroundColor(0x30ffffff);
        			mDrawer.closeMenu(true);
        			itemID = index;
        			itemSelected = true;
        			itemTitle = txtListChild.getText().toString();
        			}
					// Returning false does not consume the click, so the list's default item-click
					// handling still runs.
					return false;
        		}			
        	});
            
            // The list is drawn without background, group arrows, dividers or scroll bar so that
            // the drawer's own styling shows through.
            expListView.setBackgroundColor(Color.TRANSPARENT);
            expListView.setGroupIndicator(null);
            expListView.setHeaderDividersEnabled(false);
            expListView.setVerticalScrollBarEnabled(false);
            expListView.setDivider(null);
            expListView.setDividerHeight(0);
            mDrawer.setMenuView(expListView);
    		// The drawer's menu container is made transparent as well.
    		mDrawer.getMenuContainer().setBackgroundColor(Color.TRANSPARENT);
    	}
    	catch(Exception e){}
    }
    
    /**
     * Fills the two static tables; the tags set here are the vocabulary that onDrawerStateChange
     * and the click listeners switch on, so a new entry needs a matching branch there.
     */
    private void prepareListData() { 
    	
    	// Seven groups, each [label, tag]; the group click handler indexes this array by group
    	// position.
    	listDataHeader = new String[7][2];
    	listDataChild = new HashMap<String, String[][]>();
    	
    	listDataHeader[0][0] = "Items and Blocks";
    	listDataHeader[1][0] = "Brewing";
    	listDataHeader[2][0] = "Enchanting";
    	listDataHeader[3][0] = "Mobs";
    	listDataHeader[4][0] = "Environment";
    	listDataHeader[5][0] = "Redstone";
    	listDataHeader[6][0] = "Tutorials";
    	
    	listDataHeader[0][1] = "g1";
    	listDataHeader[1][1] = "g2";
    	listDataHeader[2][1] = "g3";
    	listDataHeader[3][1] = "g4";
    	listDataHeader[4][1] = "g5";
    	listDataHeader[5][1] = "g6";
    	listDataHeader[6][1] = "g7";
    	
    	// Eleven children tagged item_1 to item_11; item_11 is the one opened in a browser instead
    	// of a page.
    	String[][] items = new String[11][2];
    	items[0][0] = "Blocks";
    	items[1][0] = "Tools";
    	items[2][0] = "Weapons";
    	items[3][0] = "Armor";
    	items[4][0] = "Utility";
    	items[5][0] = "Mechanisms";
    	items[6][0] = "Raw Materials";
    	items[7][0] = "Decorative";
    	items[8][0] = "Food";
    	items[9][0] = "Plants";
    	items[10][0] = "Banners";
    	
    	items[0][1] = "item_1";
    	items[1][1] = "item_2";
    	items[2][1] = "item_3";
    	items[3][1] = "item_4";
    	items[4][1] = "item_5";
    	items[5][1] = "item_6";
    	items[6][1] = "item_7";
    	items[7][1] = "item_8";
    	items[8][1] = "item_9";
    	items[9][1] = "item_10";
    	items[10][1] = "item_11";
    	
    	String[][] enchantments = new String[3][2];
    	enchantments[0][0] = "Armor";
    	enchantments[1][0] = "Weapons";
    	enchantments[2][0] = "Tools";
    	
    	// The suffixes after enchantment_ become part of the page title, e.g. Armor Enchantments.
    	enchantments[0][1] = "enchantment_Armor";
    	enchantments[1][1] = "enchantment_Weapon";
    	enchantments[2][1] = "enchantment_Tool";
    	
    	String[][] brewing = new String[1][2];
    	brewing[0][0] = "Potions";
    	brewing[0][1] = "brewing_1";
    	
    	String[][] mobs = new String[5][2];
    	mobs[0][0] = "Passive";
    	mobs[1][0] = "Neutral";
    	mobs[2][0] = "Hostile";
    	mobs[3][0] = "Utility";
    	mobs[4][0] = "Bosses";
    	mobs[0][1] = "mobs_1";
    	mobs[1][1] = "mobs_2";
    	mobs[2][1] = "mobs_3";
    	mobs[3][1] = "mobs_4";
    	mobs[4][1] = "mobs_5";
    	
    	String[][] environment = new String[6][2];
    	environment[0][0] = "Biomes";
    	environment[1][0] = "Dimensions";
    	environment[2][0] = "Portals";
    	environment[3][0] = "Structures";
    	environment[4][0] = "Day-Night Cycle";
    	environment[5][0] = "Lighting";

    	environment[0][1] = "environment_1";
    	environment[1][1] = "environment_2";
    	environment[2][1] = "environment_3";
    	environment[3][1] = "environment_4";
    	environment[4][1] = "environment_5";
    	environment[5][1] = "environment_6";
    	
    	String[][] redstone = new String[4][2];
    	redstone[0][0] = "Circuits";
    	redstone[1][0] = "Power Components";
    	redstone[2][0] = "Transmission Components";
    	redstone[3][0] = "Mechanism Components";
    	
    	redstone[0][1] = "redstone_1";
    	redstone[1][1] = "redstone_2";
    	redstone[2][1] = "redstone_3";
    	redstone[3][1] = "redstone_4";
    	
    	String[][] tutorials = new String[6][2];
    	tutorials[0][0] = "Beginner's Guide";
    	tutorials[1][0] = "Hunger Management";
    	tutorials[2][0] = "Navigation";
    	tutorials[3][0] = "Crop Farming";
    	tutorials[4][0] = "Animal Farming";
    	tutorials[5][0] = "Achievements";
    	
    	tutorials[0][1] = "tutorial_1";
    	tutorials[1][1] = "tutorial_2";
    	tutorials[2][1] = "tutorial_3";
    	tutorials[3][1] = "tutorial_4";
    	tutorials[4][1] = "tutorial_5";
    	tutorials[5][1] = "tutorial_6";
    	
    	// Adding child data
    	listDataChild.put(listDataHeader[0][0], items); // Header, Child data
    	listDataChild.put(listDataHeader[1][0], brewing);
    	listDataChild.put(listDataHeader[2][0], enchantments);
    	listDataChild.put(listDataHeader[3][0], mobs);
    	listDataChild.put(listDataHeader[4][0], environment);
    	listDataChild.put(listDataHeader[5][0], redstone);
    	listDataChild.put(listDataHeader[6][0], tutorials);
    }
    
    /**
     * Scales by the display density and rounds to the nearest pixel, e.g. 280 dp at density 1.5
     * gives 420 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        searchMenuItem = menu.findItem(R.id.search_bar);
        settingsMenuItem = menu.findItem(R.id.settings);
        settingsMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
			@Override
			public boolean onMenuItemClick(MenuItem item) {
			    // The settings activity is launched by explicit package and class name with the
			    // MAIN action.
			    Intent intent = new Intent();
			    intent.setAction(Intent.ACTION_MAIN);
			    intent.setClassName("com.altemex.survivalguide", "com.altemex.survivalguide.settingsactivity");
			    startActivity(intent);
				return false;
			}});
        search = (SearchView) menu.findItem(R.id.search_bar).getActionView();
        // Starts filling ac_list in the background as soon as the search view exists.
        buildAC = new BuildAutoComplete().execute("");
        search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean queryTextFocused) {
                // Losing focus collapses the search field and empties the query; the clearFocus
                // call in onSuggestionClick relies on this to reset the bar.
                if(!queryTextFocused) {
                	MenuItemCompat.collapseActionView(searchMenuItem);
                	search.setQuery("", false);
                }
            }
        });
        
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// Lowercased because the filter also lowercases names, making matching
				// case-insensitive; e.g. PORTAL matches Nether Portal.
				newstring = newText.toLowerCase();
				// A search still running is cancelled, so only the latest query is shown.
				if(task != null)
					task.cancel(true);
				task = new LongOperation().execute("");
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Submitting is not handled; picking a suggestion is the only way to open a search
				// result.
				return false;
			}
			
		});
        
        search.setOnSuggestionListener(new SearchView.OnSuggestionListener(){
        	@Override
        	public boolean onSuggestionClick(int position) {
				// The position indexes the cursor from the latest finished LongOperation; column 0
				// is _id, 3 is type and 4 is id2.
				Cursor c = adapter.getCursor();
				c.moveToPosition(position);
				
				// Mobs, biomes and items are opened with a type prefix plus the ID column, e.g.
				// mob_12; the other types pass the stored second ID, e.g. portal_nether.
				if(c.getString(3).equals("mob")){
					new LoadItem("mob_" + c.getString(0), context);
				}
				else if(c.getString(3).equals("biome")){
					new LoadItem("biome_" + c.getString(0), context);
				}
				else if(c.getString(3).equals("item")){
					new LoadItem("item_" + c.getString(0), context);
				}
				else if(c.getString(3).equals("dimension") || c.getString(3).equals("portal") || c.getString(3).equals("structure")){
					new LoadItem(c.getString(4), context);
				}
				
				// Any drawer state numbered above STATE_CLOSED is treated as open or moving, and
				// the drawer is closed.
				if(mDrawer.getDrawerState() > MenuDrawer.STATE_CLOSED)
					mDrawer.closeMenu(true);
				// Triggers the focus listener above, which collapses the field and clears the
				// query.
				search.clearFocus();
				return false;
        	}

			@Override
			public boolean onSuggestionSelect(int position) {
				return false;
			}
        });
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onBackPressed() {
    	if(getFragmentManager().getBackStackEntryCount() > 0 || readytoclose){
    		super.onBackPressed();
    	}
    	else{
    		mDrawer.openMenu(true);
    		readytoclose = true;
    	}
    }
    
	/**
	 * Filters ac_list against newstring off the main thread and hands the resulting cursor to the
	 * search view.
	 */
	private class LongOperation extends AsyncTask<String, Void, Cursor> {

		@Override
		protected Cursor doInBackground(String... arg0) {
			
            // CursorAdapter needs the _id column; id2 is only filled for dimension, portal and
            // structure rows.
            String[] columns = new String[] {"_id",  "text",  "icon",  "type", "id2"};
            MatrixCursor cursor = new MatrixCursor(columns);
			String[] temp = new String[5];
			
			int len = ac_list.size();
            for(int i = 0; i < len; i++){
            	
            	// Substring match on the lowercased name; an empty query matches every entry.
            	if(ac_list.get(i).getName().toLowerCase().contains(newstring)){
            		
            	if(ac_list.get(i).getType().equals("mob")){
            		temp[0] = ac_list.get(i).getID();
            		temp[1] = ac_list.get(i).getName();
                	// Icons are android.resource URIs naming a drawable by prefix and ID, e.g.
                	// mob_12; SimpleCursorAdapter loads a non-numeric string into an ImageView as
                	// a URI.
                	temp[2] = "android.resource://com.altemex.survivalguide/drawable/mob_" + ac_list.get(i).getID();
                	temp[3] = "mob";
            	}
            	else if(ac_list.get(i).getType().equals("biome")){
            		temp[0] = ac_list.get(i).getID();
            		temp[1] = ac_list.get(i).getName();
                	// Every biome row uses the same icon.
                	temp[2] = "android.resource://com.altemex.survivalguide/drawable/biome_icon";
                	temp[3] = "biome";
            	}
            	else if(ac_list.get(i).getType().equals("item")){
                	temp[0] = ac_list.get(i).getID();
            		temp[1] = ac_list.get(i).getName();
                	temp[2] = "android.resource://com.altemex.survivalguide/drawable/item_" + ac_list.get(i).getID();
                	temp[3] = "item";
            	}
            	else if(ac_list.get(i).getType().equals("dimension")){
                	// Dimension, portal and structure rows use item_ plus their fixed ID as the
                	// icon and carry the navigation ID in column 4.
                	temp[0] = ac_list.get(i).getID();
                	temp[1] = ac_list.get(i).getName();
                	temp[2] = "android.resource://com.altemex.survivalguide/drawable/item_" + ac_list.get(i).getID();
                	temp[3] = "dimension";
                	temp[4] = ac_list.get(i).getID2();
            	}
            	else if(ac_list.get(i).getType().equals("portal")){
                	temp[0] = ac_list.get(i).getID();
            		temp[1] = ac_list.get(i).getName();
                	temp[2] = "android.resource://com.altemex.survivalguide/drawable/item_" + ac_list.get(i).getID();
                	temp[3] = "portal";
                	temp[4] = ac_list.get(i).getID2();
            	}
            	else if(ac_list.get(i).getType().equals("structure")){
                	temp[0] = ac_list.get(i).getID();
                	temp[1] = ac_list.get(i).getName();
                	temp[2] = "android.resource://com.altemex.survivalguide/drawable/item_" + ac_list.get(i).getID();
                	temp[3] = "structure";
                	temp[4] = ac_list.get(i).getID2();
            	}
            	cursor.addRow(temp);
            	}
            }
            return cursor;
		}
		
		
		@Override
	    protected void onPreExecute() {
		}
		
		@Override
	    protected void onPostExecute(Cursor result) {
			// text fills ac_label, icon the header view and type ac_type in each autocomplete row.
			String[] from = new String[] {"text",  "icon",  "type"};
			int[] to = new int[] { R.id.ac_label, R.id.header, R.id.ac_type };
			adapter = new SimpleCursorAdapter(context, R.layout.autocomplete, result, from, to);
			search.setSuggestionsAdapter(adapter);
		}
		
		@Override
	    protected void onProgressUpdate(Void... values) {
		}
	}
	
	/**
	 * Builds ac_list from the loaded items, mobs and biomes plus fixed entries, then writes it to
	 * the private file ac.txt, one name#id2 per line.
	 */
	private class BuildAutoComplete extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... arg) {
            
            // The three lists come from getAllItems using the application context.
            items = new getAllItems().getItems(getApplicationContext());
            mobs = new getAllItems().getMobs(getApplicationContext());
            biomes = new getAllItems().getBiomes(getApplicationContext());
            
            int len = items.size();
            for(int i = 0; i < len; i++){
            	// Items whose type is -1 are left out of search.
            	if(!items.get(i).getType().equals("-1")){
            	acHolder add = new acHolder();
            	add.setID(items.get(i).getID());
            	// For items both IDs are the plain ID; onSuggestionClick adds the item_ prefix
            	// itself.
            	add.setID2(items.get(i).getID());
            	add.setName(items.get(i).getName());
            	add.setType("item");
            	ac_list.add(add);
            	}
            }
            
            len = mobs.size();
            for(int i = 0; i < len; i++){
            	acHolder add = new acHolder();
            	add.setID(mobs.get(i).getID());
            	// Mobs get the mob_ prefix only in the second ID, e.g. mob_12; the first ID stays
            	// bare for the icon name.
            	add.setID2("mob_" + mobs.get(i).getID());
            	add.setName(mobs.get(i).getName());
            	add.setType("mob");
            	ac_list.add(add);
            }
            
            len = biomes.size();
            for(int i = 0; i < len; i++){
            	acHolder add = new acHolder();
            	add.setID(biomes.get(i).id);
            	add.setID2("biome_" + biomes.get(i).id);
            	add.setName(biomes.get(i).name);
            	add.setType("biome");
            	ac_list.add(add);
            }
            
            // Fixed entries with no source list follow: three dimensions, three portals and twelve
            // rows typed structure, the last being the day/night cycle page. The first ID picks
            // the item_ icon; the second is passed on click.
            acHolder add = new acHolder();
        	add.setID("8");
        	add.setID2("dimension_overworld");
        	add.setName("The Overworld (Dimension)");
        	add.setType("dimension");
        	ac_list.add(add);
            
        	acHolder add2 = new acHolder();
        	add2.setID("136");
        	add2.setID2("dimension_nether");
        	add2.setName("The Nether (Dimension)");
        	add2.setType("dimension");
        	ac_list.add(add2);
            
            acHolder add3 = new acHolder();
            add3.setID("181");
            add3.setID2("dimension_end");
            add3.setName("The End (Dimension)");
            add3.setType("dimension");
            ac_list.add(add3);
            
            acHolder add4 = new acHolder();
        	add4.setID("520");
        	add4.setID2("portal_nether");
        	add4.setName("Nether Portal");
        	add4.setType("portal");
        	ac_list.add(add4);
            
        	acHolder add5 = new acHolder();
        	add5.setID("521");
        	add5.setID2("portal_end");
        	add5.setName("End Portal");
        	add5.setType("portal");
        	ac_list.add(add5);
            
            acHolder add6 = new acHolder();
            add6.setID("522");
            add6.setID2("page_portals");
            add6.setName("Exit Portal");
            add6.setType("portal");
            ac_list.add(add6);
            
            acHolder add7 = new acHolder();
            add7.setID("523");
            add7.setID2("structure_cavern");
            add7.setName("Cavern");
            add7.setType("structure");
            ac_list.add(add7);
            
            acHolder add8 = new acHolder();
            add8.setID("524");
            add8.setID2("structure_mine_shaft");
            add8.setName("Abandoned Mine Shaft");
            add8.setType("structure");
            ac_list.add(add8);
            
            acHolder add9 = new acHolder();
            add9.setID("525");
            add9.setID2("structure_village");
            add9.setName("Village");
            add9.setType("structure");
            ac_list.add(add9);
            
            acHolder add10 = new acHolder();
            add10.setID("526");
            add10.setID2("structure_stronghold");
            add10.setName("Stronghold");
            add10.setType("structure");
            ac_list.add(add10);
            
            acHolder add11 = new acHolder();
            add11.setID("527");
            add11.setID2("structure_dungeon");
            add11.setName("Dungeon");
            add11.setType("structure");
            ac_list.add(add11);
            
            acHolder add12 = new acHolder();
            add12.setID("528");
            add12.setID2("structure_desert_well");
            add12.setName("Desert Well");
            add12.setType("structure");
            ac_list.add(add12);
            
            acHolder add13 = new acHolder();
            add13.setID("529");
            add13.setID2("structure_desert_temple");
            add13.setName("Desert Temple");
            add13.setType("structure");
            ac_list.add(add13);
            
            acHolder add14 = new acHolder();
            add14.setID("530");
            add14.setID2("structure_jungle_temple");
            add14.setName("Jungle Temple");
            add14.setType("structure");
            ac_list.add(add14);
            
            acHolder add15 = new acHolder();
            add15.setID("531");
            add15.setID2("structure_witch_hut");
            add15.setName("Witch Hut");
            add15.setType("structure");
            ac_list.add(add15);
            
            acHolder add16 = new acHolder();
            add16.setID("532");
            add16.setID2("structure_nether_fortress");
            add16.setName("Nether Fortress");
            add16.setType("structure");
            ac_list.add(add16);
            
            acHolder add17 = new acHolder();
            add17.setID("533");
            add17.setID2("structure_obsidian_pillar");
            add17.setName("Obsidian Pillar");
            add17.setType("structure");
            ac_list.add(add17);
            
            acHolder add18 = new acHolder();
            add18.setID("534");
            add18.setID2("day_night_cycle");
            add18.setName("Day/Night Cycle");
            add18.setType("structure");
            ac_list.add(add18);
            
            // The source lists are dropped once copied into ac_list.
            items = null;
            mobs = null;
            biomes = null;
            
            try{
            	File dir = getFileStreamPath("ac.txt");
            	if(!dir.exists())
            		dir.createNewFile();
            	// MODE_PRIVATE without append replaces any earlier content of ac.txt.
            	FileOutputStream fOut = openFileOutput(dir.getName(), MODE_PRIVATE);
            	for(int i = 0; i < ac_list.size(); i++){
            		// Line format is name#id2, e.g. Nether Portal#portal_nether.
            		String write = ac_list.get(i).getName() + "#" + ac_list.get(i).getID2() + "\n";
            		fOut.write(write.getBytes());
            		fOut.flush();
            	}
            	fOut.close();
            }
            catch(Exception e){Log.d("Error",""+e);}
            
            // No result is needed, since onPostExecute does nothing.
            return null;
		}
		
		
		@Override
	    protected void onPreExecute() {
		}
		
		@Override
	    protected void onPostExecute(String result) {
		}
		
		@Override
	    protected void onProgressUpdate(Void... values) {
		}
	}

}
