package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.module.main.daily.DailyTaskAdapter2;
import com.fugue.dosomi.k12.kjb.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import start.AppRun;
import start.RestartTest;

/**
 * Home, opened as after a login, through the replacement server: by default for the pupil with a
 * teacher, tasks and stage tasks. The app starts once a sandbox, so each test class has its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RestartTest.Restarted.class)
public abstract class HomeScreen {
    protected AppRun app;
    protected Activity home;

    @BeforeClass
    public static void logIn() throws IOException {
        RestartTest.login = AppRun.login("13800000000", "123456");
    }

    /** Opens home and forgets what it started while loading (such as its storage request). */
    @Before
    public void openHome() {
        app = new AppRun();
        app.launch();
        home = app.open(app.nextIntent(1500));
        assertEquals(HomeMainActivity.class, home.getClass());
        app.run(3000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Lets more real time pass than the app's click throttles (they read the wall clock). */
    protected void afterThrottle() throws InterruptedException {
        Thread.sleep(600);
        app.run(100);
    }

    protected DailyTaskAdapter2 cards() {
        return (DailyTaskAdapter2) find(views(home.getWindow().getDecorView()), RecyclerViewPager.class).getAdapter();
    }

    protected void tapCard(int position) {
        RecyclerView pager = find(views(home.getWindow().getDecorView()), RecyclerViewPager.class);
        pager.scrollToPosition(position);
        app.run(200);
        pager.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected View stageRow(String title) {
        ListView list = home.findViewById(R.id.advanceTaskList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.taskTitle)).getText().toString())) return row;
        }
        throw new AssertionError("no stage row " + title);
    }

    protected String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static <T> T find(List<?> items, Class<T> type) {
        for (Object o : items) {
            if (type.isInstance(o)) return type.cast(o);
        }
        return null;
    }
}
