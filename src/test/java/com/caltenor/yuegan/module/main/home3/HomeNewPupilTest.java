/*
 * Logs in a pupil with no teacher before home starts, then reads the daily task cards: happiness
 * shows 0, and the list holds a practice of type 4 and task 10086. It then feeds the presenter's
 * task callback an empty fetch response. The list must then keep only task 10086, so that card
 * stays even when the server returns no tasks.
 */
package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.main.daily.DailyTaskAdapter2;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import start.AppRun;
import start.RestartTest;

/**
 * Home for a new pupil: no teacher, no teacher's tasks.
 */
@Config(instrumentedPackages = "home.fresh")
public class HomeNewPupilTest extends HomeScreen {
    @BeforeClass
    public static void logInNewPupil() throws IOException {
        RestartTest.login = AppRun.login("13900000000", "123456");
    }

    @Test
    public void aNewPupilSeesFreePracticeAndTheBindTeacherCardEvenWithNoTaskAtAll() throws Exception {
        assertEquals("0", text(R.id.happinessValue));
        DailyTaskAdapter2 cards = cards();
        List<TaskV2.MyTask> tasks = cards.getTasks();
        assertEquals(2, tasks.size());
        assertEquals(4, tasks.get(0).practice.type);
        assertEquals(10086, tasks.get(1).practice.taskId);

        HomeMainFragment3 fragment = find(((FragmentActivity) home).getSupportFragmentManager().getFragments(), HomeMainFragment3.class);
        // presenter is a private field of TBaseFragment and is read by reflection to reach the
        // fragment's HomeTaskPresenter.
        Field presenter = TBaseFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // An empty FetchMyTaskResp is a reply with no tasks at all, delivered through the same
        // callback a real fetch uses.
        new TaskListCallback((HomeTaskPresenter) presenter.get(fragment)).onTasksFetched(new TaskV2.FetchMyTaskResp());
        app.run(500);
        // After the empty reply the type 4 card is gone and only task 10086 is left.
        assertEquals(1, cards.getTasks().size());
        assertEquals(10086, cards.getTasks().get(0).practice.taskId);
    }
}
