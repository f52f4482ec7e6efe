package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppRun;

/**
 * J1: home shows the profile, today's tasks, the stage tasks, the background and the district.
 */
@Config(instrumentedPackages = "home.tasks")
public class HomeTasksTest extends HomeScreen {
    @Test
    public void homeShowsProfileTasksStageTasksBackgroundAndDistrict() {
        assertEquals("150", text(R.id.happinessValue));
        assertEquals("punch clocks", "3", text(R.id.completionCount));
        List<TaskV2.MyTask> tasks = cards().getTasks();
        assertEquals(4, tasks.get(0).practice.type);
        assertEquals(102, tasks.get(1).practice.taskId);
        for (TaskV2.MyTask task : tasks) {
            assertNotEquals("no bind-teacher card", 10086, task.practice.taskId);
        }
        assertTrue(AppRun.texts(home).contains("Practise the scales for 30 minutes"));
        assertTrue(PreferenceHelper.getInstance().getString("REMOTE_BACKGROUND_KEY", "").endsWith("bg_spring.png"));
        assertEquals("happiness 150 opens the second district", 2, GameResourceManager.getInstance().getCurrentDistrict());
    }
}
