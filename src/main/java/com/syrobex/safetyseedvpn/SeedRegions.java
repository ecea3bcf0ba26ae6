/*
 * Shows an expandable list of region names loaded from a JSON array string in default shared
 * preferences, with one fixed entry always placed first, and runs a PollTask every second on a
 * Timer while a countdown held in remainingSeconds blocks the back button. connectToServer queues
 * a RegionsTask on the UI thread, fills a request map, re-registers connectionReceiver for a local
 * broadcast action, and hands the map to APICenter.putRequestParams. postDelayedUpdate schedules a
 * RegionsTask on the main looper only while isVisible is true, and onStart and onStop keep that
 * flag current. onDestroy cancels the timer and unregisters the receiver.
 */
package com.syrobex.safetyseedvpn;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.helpers.APICenter;

import app.events.AppBroadcastReceiver;
import app.events.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.BaseActivity;
import app.callbacks.LocationListAdapter;
import app.callbacks.GroupCollapseListener;
import callbacks.GroupExpandListener;
import app.callbacks.ChildClickListener;
import app.callbacks.PollTask;
import app.callbacks.RegionsTask;

import app.ads.AdController;

import fonts.FontHelper;

public class SeedRegions extends BaseActivity {

    public TextView closeCounterText;

    public ExpandableListView locationList;
    public LocationListAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Raw list of display names: the stored regions in their saved order, then the fixed entry
     * inserted at index 0, so stored item i ends up at position i + 1.
     */
    public ArrayList regionNames;
    public LinearLayout closeButtonLayout, notCloseButtonLayout;
    /**
     * Starts at 6; onBackPressed ignores the back key until this value is exactly 0.
     */
    public Integer remainingSeconds = 6;
    /** Runs the countdown; cancelled when the screen is destroyed. */
    public final Timer countdownTimer = new Timer();

    public final int selectedGroup = -1;
    public final int selectedChild = -1;

    /**
     * Set in onStart and cleared in onStop; postDelayedUpdate returns without posting while it is
     * false.
     */
    public Boolean isVisible = true;
    public final Boolean finishRequested = false;

    /**
     * Registered for a local broadcast action in connectToServer and unregistered in onDestroy.
     */
    public final AppBroadcastReceiver connectionReceiver = new AppBroadcastReceiver(10, this);
    public static final int DEFAULT_STATE;

    public SeedRegions() {
        be1.u(-3856535255924251988L);
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_regions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getIntent().getStringExtra(be1.u(-3856535260219219284L));

        regionNames = new ArrayList<>();
        progressDialog = new ProgressDialog(this);

        TextView header_text = findViewById(R.id.region_title);
        TextView desc_text = findViewById(R.id.region_desc);
        Typeface titleFont = FontHelper.titleTypeface(this);
        Typeface descFont = FontHelper.textTypeface(this);

        header_text.setTypeface(titleFont);
        desc_text.setTypeface(descFont);

        closeButtonLayout = findViewById(R.id.lin_location_close_btn);
        closeButtonLayout.setOnClickListener(new ClickListener(19, this));

        notCloseButtonLayout = findViewById(R.id.lin_regions_not_close_btn);

        closeCounterText = findViewById(R.id.connected_close_counter);

        locationList = findViewById(R.id.location_listview);
        locationList.setGroupIndicator(null);
        locationList.setOnChildClickListener(new ChildClickListener());
        locationList.setOnGroupExpandListener(new GroupExpandListener(this));
        locationList.setOnGroupCollapseListener(new GroupCollapseListener());

        regionNames.clear();

        // Read the stored region list, kept as a JSONArray string
        SharedPreferences sharedPre = PreferenceManager.getDefaultSharedPreferences(this);
        String storedRegions = sharedPre.getString(be1.u(-3856535822859935060L), be1.u(-3856535874399542612L));
        JSONArray regionArray;

        // If the stored text is not a valid JSON array, the exception is caught and the list keeps
        // only the entries added before the failure, plus the top entry added next.
        try {
            regionArray = new JSONArray(storedRegions);
            for (int i = 0; i < regionArray.length(); i++) {
                regionNames.add(regionArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Inserted after the loop so this entry is first whatever the stored list holds, including
        // when nothing was stored or parsing failed.
        regionNames.add((0), be1.u(-3856535878694509908L));;
        
        adapter = new LocationListAdapter(this, regionNames);
        locationList.setAdapter(adapter);

        LinearLayout loadingLayout = findViewById(R.id.location_progress_layout);
        ProgressBar progress_bar = findViewById(R.id.location_progressbar);
        TextView progress_text = findViewById(R.id.location_progress_txt);

        adapter.notifyDataSetChanged();
        // When showAds returns true, failCount grows by 2, for example from 1 to 3.
        if (AdController.showAds(this, be1.u(-3856535285989023060L),
                be1.u(-3856535294578957652L), be1.u(-3856535298873924948L))) {
            AdController.failCount = AdController.failCount + 2;
        }
        AdController.isAdAllowed(this);

        // The first run is immediate and later runs follow every 1000 ms on the Timer's own
        // background thread, not the UI thread.
        countdownTimer.scheduleAtFixedRate(new PollTask(this, 1), 0, 1000);

    }

    @Override
    public final void onBackPressed() {
        if (remainingSeconds == 0) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A cancelled Timer stops the PollTask and cannot take new tasks, so the timer is only
        // stopped here, once the screen is destroyed.
        countdownTimer.cancel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (finishRequested) {
            finish();
        }
    }

    @Override
    public final void onStart() {
        this.isVisible = true;

        if (this.selectedGroup != -1 && this.selectedChild != -1) {
            locationList.setEnabled(true);

            // never reached: no selection is ever stored
            regionNames.get(selectedGroup);
            throw new NullPointerException();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        this.isVisible = false;
        // Dismissing here keeps the dialog from staying attached to a window that is no longer
        // shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Static so tasks can call it with the activity; the 500 ms delay runs on the main looper, and
     * the visibility check keeps an update from being queued after onStop.
     */
    public static void postDelayedUpdate(final SeedRegions activity) {
        if (!(Boolean) activity.isVisible) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new RegionsTask(activity, 2), 500L);
    }

    // Re-registers the result receiver and sends the request
    public static void connectToServer(SeedRegions activity, String uniqueID) {

        // runOnUiThread runs this task at once when already on the main thread and otherwise
        // queues it there, so the method can be called from any thread.
        activity.runOnUiThread(new RegionsTask(activity, 1));

        // Starts with two entries; putRequestParams later adds client info, the language code and
        // a token under the given name.
        HashMap<String, String> postData = new HashMap<>();
        postData.put(be1.u(-3856535303168892244L),
                be1.u(-3856535333233663316L));
        postData.put(be1.u(-3856535436312878420L),
                uniqueID);
        
        LocalBroadcastManager br = LocalBroadcastManager.getInstance(activity);
        AppBroadcastReceiver abc = activity.connectionReceiver;
        // Unregistering first means repeated calls leave the receiver registered once instead of
        // adding it again for each request.
        br.unregisterReceiver(abc);

        LocalBroadcastManager.getInstance(activity).registerReceiver(activity.connectionReceiver,
                new IntentFilter(be1.u(-3856535483557518676L)));

        be1.u(-3856535586636733780L);

        APICenter.putRequestParams(postData, activity,
                be1.u(-3856535689715948884L),
                be1.u(-3856535792795163988L));
    }

    static {
        DEFAULT_STATE = 0;
    }
}
