/*
 * Hosts a minimal BasePtrListViewFragment2 with three rows in a FragmentActivity and counts how
 * often its refresh and load-more hooks fire. It checks that an auto refresh calls onRefreshBegin
 * once and that enabling load-more triggers one load. It then checks that a further layout pass
 * does not load again until onRefreshComplete is called, after which the next layout pass loads
 * once more.
 */
package com.caltenor.afdl.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePtrListViewFragment2Test {

    /**
     * Every abstract hook is stubbed; only the two counters record anything.
     */
    public static class ListScreen extends BasePtrListViewFragment2 {
        int refreshes;
        int loads;

        @Override public void onListCreated(Bundle savedInstanceState) {
            setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                    Arrays.asList("a", "b", "c")));
        }
        @Override public void onRefreshBegin() { refreshes++; }
        @Override public void onLoadMore() { loads++; }
        @Override public View createEmptyView() { return new TextView(getActivity()); }
        @Override protected void createLoadingView() { }
        @Override public void showToast(String message) { }
        @Override public void showError(String message) { }
        @Override public void hideEmptyView() { }
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
        @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) { return false; }
    }

    @Test
    public void refreshesAndLoadsMoreThroughItsHooks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListScreen list = new ListScreen();
        // commitNow attaches the fragment synchronously, so its views exist before the checks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // No load fires while load-more is still off.
        assertEquals(0, list.loads);

        // The count is checked straight after, so onRefreshBegin must run within autoRefresh.
        list.getPtrLayout().autoRefresh();
        assertEquals(1, list.refreshes);
        list.onRefreshComplete();
        // the header's scroll back runs on the clock, which Robolectric moves only by hand
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));

        // Enabling load-more on a list this short starts a load once the looper has run.
        list.setLoadMoreEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.loads);
        list.getListView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // A second layout pass must not start another load before the first one is completed.
        assertEquals(1, list.loads);

        // Here onRefreshComplete also ends the load in progress, so the next layout pass may load
        // again.
        list.onRefreshComplete();
        list.getListView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.loads);
    }
}
