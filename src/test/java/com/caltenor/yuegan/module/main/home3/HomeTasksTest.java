/*
 * Checks what home shows after HomeScreen opens it for the default pupil: profile numbers, task
 * cards, a stage-task title, the stored background, and the district picked from happiness. It
 * also adds a JobPracticeSectionProgressView to the content view to check its duration text after
 * layout. It finally empties the card adapter to check that home stays usable with no tasks.
 */
package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.ui.views.section.JobPracticeSectionProgressView;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.AppRun;

/**
 * Home shows the profile, today's tasks, the stage tasks, the background and the district.
 */
@Config(instrumentedPackages = "home.tasks")
public class HomeTasksTest extends HomeScreen {
    @Test
    public void homeShowsProfileTasksStageTasksBackgroundAndDistrict() {
        // Values come from the pupil seeded in the test server and reach the views during the 3 s
        // HomeScreen runs the app after opening home.
        assertEquals("150", text(R.id.happinessValue));
        assertEquals("punch clocks", "3", text(R.id.completionCount));
        // cards() takes the adapter of the first RecyclerViewPager in the view tree, so getTasks
        // is the list the pager is showing.
        List<TaskV2.MyTask> tasks = cards().getTasks();
        assertEquals(4, tasks.get(0).practice.type);
        assertEquals(102, tasks.get(1).practice.taskId);
        // Every card is checked, so a bind-teacher card at any position fails the test.
        for (TaskV2.MyTask task : tasks) {
            assertNotEquals("no bind-teacher card", 10086, task.practice.taskId);
        }
        assertTrue(AppRun.texts(home).contains("Practise the scales for 30 minutes"));
        // Only the suffix is compared, so the host and path of the stored background URL may
        // change.
        assertTrue(PreferenceHelper.getInstance().getString("REMOTE_BACKGROUND_KEY", "").endsWith("bg_spring.png"));
        assertEquals("happiness 150 opens the second district", 2, GameResourceManager.getInstance().getCurrentDistrict());

        // The view is built in code with a null attribute set and added to android.R.id.content,
        // so it is measured and laid out like any other child of home.
        JobPracticeSectionProgressView progress = new JobPracticeSectionProgressView(home, null);
        // 9000 gives the expected 150 minutes when divided by 60 (9000 / 60 = 150), which matches
        // progress taken in seconds.
        progress.setProgress(9000);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(progress);
        app.run(300);
        assertEquals("over two hours shows its own time after the first layout", "150分钟",
                ((TextView) progress.findViewById(R.id.practicedDurationTv)).getText().toString());

        // The list is replaced and notifyDataSetChanged is called by hand, since setTasks alone is
        // not relied on to refresh the pager.
        cards().setTasks(new ArrayList<TaskV2.MyTask>());
        cards().notifyDataSetChanged();
        app.run(300);
        assertEquals("an emptied task list leaves home open", 0, cards().getItemCount());
    }
}
