/*
 * Manages the app's ignore list. onCreate loads the stored packages from IgnoreListDatabase into
 * the static ignoreList and gives each one an icon and a label. It then shows the empty-state text
 * or the remove button and sets up a banner ad, an interstitial, an item click listener and a
 * delayed setup runnable. The remove button deletes each selected position from the database and
 * the list, then refreshes the adapter. Back, and the back layout, return to SettingActivity, and
 * the add layout opens AddIgnoreListActivity.
 */
package com.mivanex.coolmaster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivanex.coolmaster.adapter.AppListAdapter;
import com.mivanex.coolmaster.database.IgnoreListDatabase;
import com.mivanex.coolmaster.model.AppItem;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;

import java.util.ArrayList;

public class IgnoreListActivity extends AppCompatActivity implements View.OnClickListener{
	
		Button removeButton;
		InterstitialAd interstitialAd;
	AdView bannerAdView;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	private ImageView shadowImage;
	
	private RelativeLayout backLayout ,headerLayout,addButtonLayout;
	private TextView titleText, emptyText;
	
	/**
	 * Read as Integer indexes into ignoreList when the remove button is tapped.
	 */
	ArrayList selectedPositions = new ArrayList();
	/**
	 * Static and replaced with a new list in onCreate; other classes can read it.
	 */
	public static ArrayList ignoreList = new ArrayList();
	
	ApplicationInfo appInfo;
	Drawable appIcon;
	
	ListView ignoreListView;
	AppListAdapter ignoreAdapter;
	
	/**
	 * Holds the resolved AppItems so that list removal happens only after every selected index has
	 * been read.
	 */
	private ArrayList pendingRemovals = new ArrayList();
	AnimationAdapter animationAdapter;
	
	/**
	 * Shows exactly one of the empty text and the remove button, depending on whether ignoreList
	 * has entries.
	 */
	public void updateEmptyState(){
		if(ignoreList.size()>0){
			
			this.emptyText.setVisibility(View.GONE);
			this.removeButton.setVisibility(View.VISIBLE);
		}else{
			this.emptyText.setVisibility(View.VISIBLE);
			this.removeButton.setVisibility(View.GONE);
		}
	}
	
	public void refreshList(){
	}

	Context appContext;
	
	/**
	 * overridePendingTransition follows startActivity so the slide applies, and finish drops this
	 * screen from the back stack.
	 */
	public void returnToSettings(){
		startActivity(new Intent(appContext, SettingActivity.class));
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}
	
	public void onBackPressed() {
		returnToSettings();
		// super also finishes the activity, after the move to settings has been started.
		super.onBackPressed();

	}


	public void onClick(View buttonView) {
			switch (buttonView.getId()) {
			case R.id.backlay:
				/**Perform Operation to Back.*/
				returnToSettings(); 
				break;

			case R.id.addingLay:
				/**Move to AddIgnoreList Activity.*/
				startActivity(new Intent(appContext, AddIgnoreListActivity.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
				break;

			case R.id.removeBtn:
				/**RemoveButton Button Click.*/
					/**Delete selected Positions from Database.*/
					try {
						// Two passes keep the indexes valid. On the list A, B, C, D with
						// selections 1 and 3, this loop resolves B and D first; removing by index
						// here would shift D to index 2 and leave index 3 out of range. Each
						// package opens its own IgnoreListDatabase for the delete.
						for (int i = 0; i < selectedPositions.size(); i++) {
							AppItem pending = (AppItem) ignoreList.get((Integer) selectedPositions.get(i));
							new IgnoreListDatabase(appContext).removePackage( pending.getPackageName());
							pendingRemovals.add(pending);
						}

						/**Remove Selected Records from ArrayList.*/
						for (int j = 0; j < pendingRemovals.size(); j++) {
							// get returns Object, so remove(Object) runs, dropping the first
							// element equal to that item rather than treating it as an index.
							ignoreList.remove(pendingRemovals.get(j));
						}
						updateEmptyState();
						selectedPositions.clear();
						// With the selection cleared, the button is disabled and greyed until new
						// items are selected.
						removeButton.setEnabled(false);
						removeButton.setBackgroundColor(getResources().getColor(R.color.disable));
						ignoreAdapter.notifyDataSetChanged();
					} catch (Exception exp) {
						Log.e("Exception", "RunningApps coolDownButton: "+exp.getMessage());
					}
				break;
			}
	}

	private Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		prefsEditor = prefs.edit();

		setContentView(R.layout.activity_ignore_list);
		appContext = this;
		try{
			
			emptyText = (TextView) findViewById(R.id.emptyListTxt);
			titleText = (TextView)findViewById(R.id.title);
			ignoreListView = (ListView) findViewById(R.id.ignoreList);
			titleText.setTypeface(App.fontRegular);
			emptyText.setTypeface(App.fontRegular);
			backLayout = (RelativeLayout) findViewById(R.id.backlay);
			backLayout.setOnClickListener(this);
		
			addButtonLayout = (RelativeLayout) findViewById(R.id.addingLay);
			addButtonLayout.setOnClickListener(this);
			removeButton = (Button) findViewById(R.id.removeBtn);
			removeButton.setOnClickListener(this);
			

			bannerAdView = (AdView) findViewById(R.id.bannerAd);
			bannerAdView.setAdListener(new IgnoreFirstAdListener(this));

			AdRequest adRequest = new AdRequest.Builder().build();
			
			bannerAdView.loadAd(adRequest);
			interstitialAd = new InterstitialAd(this);

			interstitialAd.setAdUnitId(getString(R.string.interserial_id));

			AdRequest interAdRequest = new AdRequest.Builder().build();

			interstitialAd.loadAd(interAdRequest);
			
			interstitialAd.setAdListener(new IgnoreSecondAdListener(this));
			
	/**Preparing Data to show on Listview.*/
			
	
			ignoreList.clear();
			// Icon and label are filled for each package. A package that is no longer installed
			// shows the default icon and its package name.
			ignoreList = new IgnoreListDatabase(appContext).getIgnoredPackages();
			for (int i = 0; i < ignoreList.size(); i++) {
			
				try {
					appIcon = getPackageManager().getApplicationIcon( ((AppItem)ignoreList.get(i)).getPackageName() );
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					appIcon = getPackageManager().getDefaultActivityIcon();
				}
				AppItem runApp = (AppItem)ignoreList.get(i);
				runApp.setIcon(appIcon);
				
				try {
					appInfo = appContext.getPackageManager().getApplicationInfo(((AppItem)ignoreList.get(i)).getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					appInfo = new ApplicationInfo();
					appInfo.packageName = ((AppItem)ignoreList.get(i)).getPackageName();
				}
				CharSequence apkname = getPackageManager().getApplicationLabel(appInfo); 
				
				AppItem appLabel = (AppItem) ignoreList.get(i);
				appLabel.setName(apkname);
			}
			
			// Runs after loading, so the first screen already reflects whether any packages are
			// stored.
			updateEmptyState();
			
			// IgnoreSetupRunnable runs 100 ms later on the main thread, after the list data above
			// is ready.
			handler.postDelayed(new IgnoreSetupRunnable(this), 100L);
			
			ignoreListView.setOnItemClickListener(new IgnoreItemClickListener(this));
			
			headerLayout = (RelativeLayout) findViewById(R.id.header);
			shadowImage = (ImageView) findViewById(R.id.shadowimg);
			// API 21 and later draws the header shadow through elevation; older versions show the
			// shadow image instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				headerLayout.setElevation(10);
			} else {
				shadowImage.setVisibility(View.VISIBLE);
			}

		}catch(Exception e){
			Log.e("Exception", "RunningApps: "+e.getMessage());
		}
	}
	
	protected void onResume() {
		super.onResume();
		try {
			refreshList();
		} catch (Exception e) {
			Log.e("Exception", "RunningApps onResume: " + e.getMessage());
		}
	}
	
	@Override
	protected void onStart() {
	
		super.onStart();
		
	
	}
	@Override
	protected void onStop() {
	
		super.onStop();

	}
	
	protected void onDestroy() {
		super.onDestroy();
	}
}
