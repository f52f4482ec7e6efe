/*
 * Checks the game resource store against a real database. A synced response is written into the
 * GAME_RESOURCE database off the test thread, so the test polls for the rows. A second sync with
 * the same ids replaces rows rather than adding them, and a later init reads every table back into
 * memory. The test reads the tables through its own DatabaseManager switched to that same
 * database. The order is required: preferences and the database are set up before init, and only
 * the second init reloads what the syncs wrote.
 */
package com.caltenor.yuegan.module.game.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.module.db.DatabaseManagerTest;
import com.caltenor.db.bean.StoriesResource;
import com.caltenor.proto.Concert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameResourceManagerTest {

    /**
     * Builds a response with audience ids 1 and 2, one district with id 1 named by the argument,
     * one musician with id 4 and genre 1, and a minGold of 30. Only the district name differs
     * between calls, which is how replacement by id becomes visible.
     */
    private static Concert.resourceResp resources(String districtName) {
        Concert.resourceResp resp = new Concert.resourceResp();
        resp.audience = new Concert.AudienceInfo[]{new Concert.AudienceInfo(), new Concert.AudienceInfo()};
        resp.audience[0].id = 1;
        resp.audience[1].id = 2;
        resp.district = new Concert.DistrictInfo[]{new Concert.DistrictInfo()};
        resp.district[0].id = 1;
        resp.district[0].districtName = districtName;
        resp.musician = new Concert.MusicianInfo[]{new Concert.MusicianInfo()};
        resp.musician[0].id = 4;
        resp.musician[0].genre = 1;
        resp.minGold = 30;
        return resp;
    }

    @Test
    public void resourcesAreKeptOnePerIdAndReloadedAtStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance().init(app, "test");
        DatabaseManagerTest.open("6");
        GameResourceManager grm = GameResourceManager.getInstance();
        grm.init(app);
        DatabaseManager game = new DatabaseManager();
        game.setContext(app);
        // This second manager points at the database the resource manager writes to, so its counts
        // reflect those writes.
        game.switchDb("GAME_RESOURCE");
        grm.applyResource(resources("Old town"));
        // The rows arrive on another thread, so the counts are polled. Two audience rows and one
        // district row match the first response exactly.
        DatabaseManagerTest.await(() -> game.getDaoSession().getAudienceResourceDao().count() == 2
                && game.getDaoSession().getDistrictResourceDao().count() == 1);
        // A later sync replaces each resource by its id instead of adding rows.
        grm.applyResource(resources("Harbour"));
        DatabaseManagerTest.await(() -> {
            // Clearing the session drops cached entities, so loadAll rereads the rows instead of
            // handing back the earlier "Old town" object.
            game.getDaoSession().clear();
            // The write deletes the row before inserting it again, so the table may be empty here.
            return game.getDaoSession().getDistrictResourceDao().loadAll().stream()
                    .anyMatch(r -> "Harbour".equals(r.getDistrictInfo().districtName));
        });
        // Gives any later writes time to land, so the counts below would catch rows added after
        // the district update.
        Thread.sleep(200);
        assertEquals(2, game.getDaoSession().getAudienceResourceDao().count());
        // One GameEnv row after two syncs, so the environment record is replaced too.
        assertEquals(1, game.getDaoSession().getGameEnvDao().count());

        // A story row without a payload is read as no story rather than stopping the start.
        StoriesResource story = new StoriesResource();
        // Only the id and score are set and the payload stays empty, which is the case under test.
        story.setId(7L);
        story.setScore(1);
        game.getDaoSession().getStoriesResourceDao().insertOrReplace(story);
        // The second init reloads from the database and must get past story 7 without throwing.
        grm.init(app);
        assertEquals("Harbour", grm.getDistricts().get(0).districtName);
        // The minGold of 30 from the response comes back as the env's correct count.
        assertEquals(30, grm.getGameEnv().getCorrectCount());
        // One musician of genre 1, padded to a group of three.
        assertEquals(3, grm.getMusicians().size());
        // The real musician, id 4, comes first, and the other two entries are the padding.
        assertEquals(4, grm.getMusicians().get(0).id);
    }
}
