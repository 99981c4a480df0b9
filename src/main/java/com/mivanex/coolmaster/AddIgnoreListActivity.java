/*
 * Lets the user pick apps from the home screen's lists to add to the ignore list. onCreate builds
 * candidateApps from HomeScreen.processList, falling back to HomeScreen.appList when it is empty,
 * and drops packages already in IgnoreListActivity.ignoreList. It then defers list setup by 100 ms
 * and wires item clicks, the back row and the add button. Tapping add reads selectedPositions as
 * indexes into candidateApps and writes each chosen package to IgnoreListDatabase. The back row,
 * the add button and the back key all go through goToIgnoreList, which reopens IgnoreListActivity
 * and finishes this one.
 */
package com.mivanex.coolmaster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.mivanex.coolmaster.util.Utils;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;

import java.util.ArrayList;

public class AddIgnoreListActivity extends AppCompatActivity implements View.OnClickListener {

    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    Context context;

    AppListAdapter adapter;
    /**
     * Apps offered for selection; the indexes in selectedPositions refer to this list, so its
     * order must stay fixed while a selection is pending.
     */
    public ArrayList<AppItem> candidateApps = new ArrayList<AppItem>();
    private RelativeLayout headerLayout;
    private ImageView shadowImage;
    private RelativeLayout backLayout;

    private TextView titleText;
    private TextView addAppInstructionText;
    private Handler handler = new Handler();

    InterstitialAd interstitialAd;

    AnimationAdapter animationAdapter;
    AdView bannerAd;

    /**
     * Raw list of positions into candidateApps; onClick unboxes each element with an int cast, so
     * anything other than an Integer throws ClassCastException there.
     */
    ArrayList selectedPositions = new ArrayList();

    Button addButton;

    ListView ignoreListView;

    @Override
    public void onBackPressed() {
        // Opens the ignore list screen and finishes this one before the default back handling
        // runs.
        goToIgnoreList();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backlay:
                goToIgnoreList();
                break;

            case R.id.addBtn:
                try {

                    // Each selected index is resolved against candidateApps. An index past its end
                    // throws, and the catch below logs it, which leaves packages added before it
                    // in the database and keeps this screen open.
                    for (int i = 0; i < selectedPositions.size(); i++) {

                        int pos = ((int) selectedPositions.get(i));
                        AppItem app = candidateApps.get(pos);

                        // The item is unchecked here because the same AppItem object also sits in
                        // HomeScreen's lists.
                        app.setChecked(false);
                        IgnoreListDatabase database = new IgnoreListDatabase(context);
                        database.addPackage(app.getPackageName());
                    }

                    goToIgnoreList();

                } catch (Exception e) {
                    Log.e("Exception", "RunningApps coolDownButton: " + e.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = AddIgnoreListActivity.this;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();

        setContentView(R.layout.add_ignore_list);

        context = this;

        try {

            titleText = (TextView) findViewById(R.id.title);
            addAppInstructionText = (TextView) findViewById(R.id.addAppInstTxt);
            ignoreListView = (ListView) findViewById(R.id.addIgnoreList);

            titleText.setTypeface(App.fontRegular);
            addAppInstructionText.setTypeface(App.fontRegular);

            backLayout = (RelativeLayout) findViewById(R.id.backlay);
            backLayout.setOnClickListener(this);

            addButton = (Button) findViewById(R.id.addBtn);
            addButton.setOnClickListener(this);

            bannerAd = (AdView) findViewById(R.id.bannerAd);
            bannerAd.setAdListener(new AddIgnoreListAdListener(this));
            bannerAd.loadAd(new AdRequest.Builder().build());

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interserial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AddIgnoreAdListener(this));


            candidateApps.clear();

            // An empty process list is replaced by the app list reference itself, so afterwards
            // both static fields point to one shared list.
            if (HomeScreen.processList.size() == 0) {
                HomeScreen.processList = HomeScreen.appList;
            }

            // Offer only apps that are not already in the ignore list
            for (int i = 0; i < HomeScreen.processList.size(); i++) {
                AppItem app = HomeScreen.processList.get(i);
                // A result of 1 from the search means the package is already ignored, so the empty
                // branch skips it.
                if (Utils.searchPackageNegated(IgnoreListActivity.ignoreList, app.getPackageName()) == 1) {
                } else {
                    // Clears any leftover check mark so every candidate starts unselected.
                    app.setChecked(false);
                    candidateApps.add(app);
                }
            }

            // List setup runs 100 ms later on this handler's thread, after the layout has been set
            // and candidateApps filled.
            handler.postDelayed(new AddIgnoreListSetupRunnable(this), 100);

            ignoreListView.setOnItemClickListener(new AddIgnoreItemClickListener(this));

            headerLayout = (RelativeLayout) findViewById(R.id.header);
            shadowImage = (ImageView) findViewById(R.id.shadowimg);

            // Lollipop and later draw the header shadow through elevation; older versions show a
            // separate shadow image instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                headerLayout.setElevation(10);
            } else {
                shadowImage.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Log.e("Exception", "RunningApps: " + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            refreshList();
        } catch (Exception e) {
            Log.e("Exception", "RunningApps onResume: " + e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts IgnoreListActivity with a slide-right transition and finishes this activity so it
     * does not stay in the back stack.
     */
    public void goToIgnoreList(){
        Intent intent = new Intent(context, IgnoreListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    public void refreshList() {

    }
}
