/*
 * Checks stage tasks on the home screen that HomeScreen opens before each test, logged in as the
 * default pupil. The test grants two runtime permissions, opens the stage-task list and claims a
 * ready task through its state button. It then expects the reward view to show the amounts, the
 * claimed row to be gone, and a tap on a not-ready row to start WebViewActivity.
 */
package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.yuegan.ui.views.RewardView;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.AppRun;

/**
 * A ready stage task on page 1 pays its reward; one not ready leads to its task.
 */
@Config(instrumentedPackages = "home.stage")
public class HomeStageTaskTest extends HomeScreen {
    @Test
    public void aReadyStageTaskPaysItsRewardAndLeavesTheList() {
        // Robolectric treats runtime permissions as denied until granted through the shadow
        // application, so both are granted before any tap reaches code that may check them.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.TxtAdvanceTask).performClick();
        // One second of app time lets the list fill before stageRow reads it; stageRow only walks
        // the ListView's current children and throws AssertionError when no row has the title.
        app.run(1000);
        // The click goes to the row's state view, not to the row itself, because the claim is
        // wired to that view here.
        stageRow("Bind your teacher").findViewById(R.id.taskState).performClick();
        app.run(2000);
        // RewardView is looked up by a depth-first scan of the whole decor view; find returns null
        // when no such view exists, so a missing reward fails at the visibility check.
        RewardView reward = find(views(home.getWindow().getDecorView()), RewardView.class);
        assertEquals(View.VISIBLE, reward.getVisibility());
        assertEquals("20", ((TextView) reward.findViewById(R.id.rewardEngergy)).getText().toString());
        assertEquals("50", ((TextView) reward.findViewById(R.id.rewardCoin)).getText().toString());
        assertFalse("claimed, so gone", AppRun.texts(home).contains("Bind your teacher"));
        reward.findViewById(R.id.dismissBtn).performClick();
        // Unlike the claim, this clicks the whole row; nextIntent(500) then gives the app up to
        // 500 ms to start the next activity.
        stageRow("Practise the scales for 30 minutes").performClick();
        assertEquals("a task not ready yet opens its practice", WebViewActivity.class.getName(),
                app.nextIntent(500).getComponent().getClassName());
    }
}
