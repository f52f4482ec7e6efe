/*
 * Hosts the main tab screen: initView loads the tab names and binds the tab host views, then calls
 * initData. A "go to recommend" event returns the host to tab 0 at once if this activity is on
 * top; otherwise it sets pendingTabReset, and onResumeFragments does the switch later. Back moves
 * the task to the background, and both close hooks do nothing. The handler posts a delayed
 * runnable after an app update and drops queued work on destroy.
 */
package com.caltenor.yuegan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.base.module.event.ActivityEvent;
import com.fugue.dosomi.k12.kjb.R;

public class MainActivity extends TBaseActivity {
    private Handler handler = new Handler();
    private String[] tabNames;
    private View tabWidgetLayout;
    private TabWidget tabWidget;
    private FragmentTabHost tabHost;
    private FrameLayout tabContent;
    /**
     * Set only by returnToFirstTab while another activity is on top; read and cleared in
     * onResumeFragments.
     */
    private boolean pendingTabReset;

    private void loadTabNames() {
        tabNames = getResources().getStringArray(R.array.tab_names);
    }

    private void initViews() {
        tabWidgetLayout = findViewById(R.id.tabwidget_layout);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabContent = (FrameLayout) findViewById(android.R.id.tabcontent);
    }

    private void returnToFirstTab() {
        // Already on tab 0 means no switch and no deferred flag.
        if (tabHost.getCurrentTab() != 0) {
            if (ActivityTracker.getInstance().isTopActivity(this)) {
                selectFirstTab();
            } else {
                // switch once the activity is back in front
                pendingTabReset = true;
            }
        }
    }

    private void selectFirstTab() {
        tabHost.setCurrentTab(0);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleBarVisible(false);
        loadTabNames();
        initViews();
        initData(savedInstanceState);

    }

    private void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAppUpdate(ActivityEvent event) {
        super.onAppUpdate(event);
        // The 100 ms delayed post runs on this activity's handler, so onDestroy can cancel it.
        handler.postDelayed(MainActivityRunnable.getInstance(), 100);
    }

    @Override
    public void closeActivity() {
        // do nothing
    }

    @Override
    public void closeWithoutTop() {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        // With false, the task moves back only if this activity is the root of its task; otherwise
        // nothing happens.
        moveTaskToBack(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every queued callback and message, so no delayed runnable fires
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEventMainThread(ActivityEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case ACTIVITY_EVENT_TYPE_GOTO_RECOMMEND:

                returnToFirstTab();

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // The deferred switch runs here, once fragments have resumed, rather than while another
        // activity was on top.
        if (pendingTabReset) {
            selectFirstTab();
            // Cleared so that later resumes keep whatever tab the user picks.
            pendingTabReset = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the background.
        requestStoragePermission();

    }
}
