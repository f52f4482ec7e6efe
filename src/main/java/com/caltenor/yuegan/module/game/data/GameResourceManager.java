/*
 * Keeps an in-memory cache of game resources backed by a local greenDAO database: audiences,
 * spies, stories, musicians, dialogues and districts, plus one environment record, one version
 * record and four lists of locally stored records. init must run first, because it opens the
 * database that every DAO accessor reads through daoProvider and then calls reload, which fills
 * the caches from storage on the calling thread. Server data arrives through applyResource. It
 * updates the caches at once and hands each list to a save method, which rewrites rows on the
 * RxJava io scheduler and reports completion on the Android main thread. Getters return the cached
 * lists and map themselves, so callers share one live copy with this manager.
 */
package com.caltenor.yuegan.module.game.data;

import android.content.Context;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.utils.Resettable;
import com.caltenor.db.bean.AnswerRecord;
import com.caltenor.db.bean.AudienceResourceDao;
import com.caltenor.db.bean.DataRecord;
import com.caltenor.db.bean.DialogueInfoRecord;
import com.caltenor.db.bean.DialogueResourceDao;
import com.caltenor.db.bean.DistrictInfoRecord;
import com.caltenor.db.bean.DistrictResourceDao;
import com.caltenor.db.bean.GameEnvDao;
import com.caltenor.db.bean.GameResourceVersionDao;
import com.caltenor.db.bean.LongBlobRecord;
import com.caltenor.db.bean.MusicianInfoRecord;
import com.caltenor.db.bean.MusicianResourceDao;
import com.caltenor.db.bean.ProgressRecord;
import com.caltenor.db.bean.ScoreBlobRecord;
import com.caltenor.db.bean.SessionBlobRecord;
import com.caltenor.db.bean.SpyResourceDao;
import com.caltenor.db.bean.SpyResourceDaoKey;
import com.caltenor.db.bean.StoriesResource;
import com.caltenor.db.bean.StoriesResourceDao;
import com.caltenor.db.bean.UserMusicRecord;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.MessageNano;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Eager singleton reached through getInstance. Resettable lets reset clear the four entries caches
 * without touching the resource caches.
 */
public class GameResourceManager implements Resettable {
    private static GameResourceManager instance = new GameResourceManager();
    private Context context;
    private DatabaseManager daoProvider;
    /**
     * Set to false while reload runs and to true when reload ends or applyResource finishes.
     * Before init or applyResource it stays false.
     */
    private boolean loaded;

    /**
     * Start as empty records so getGameEnv and getGameResourceVersion never return null before
     * init; reload replaces each with the first stored row.
     */
    private AnswerRecord gameEnv = new AnswerRecord();
    private ProgressRecord gameResourceVersion = new ProgressRecord();

    private List<Concert.AudienceInfo> audiences = new ArrayList<>();
    private List<Concert.SpyInfo> spies = new ArrayList<>();
    private List<Concert.StoryInfo> stories = new ArrayList<>();
    private List<Concert.MusicianInfo> musicians = new ArrayList<>();
    private List<Concert.DialogueInfo> dialogues = new ArrayList<>();
    private List<Concert.DistrictInfo> districts = new ArrayList<>();
    /**
     * These four lists mirror tables read through the DatabaseManager singleton rather than
     * daoProvider. Each is written back only by its setEntries method, which replaces the whole
     * table.
     */
    private List<UserMusicRecord> entriesB = new ArrayList<>();
    private List<DataRecord> entriesA = new ArrayList<>();
    private List<LongBlobRecord> entriesC = new ArrayList<>();
    private List<SessionBlobRecord> entriesD = new ArrayList<>();
    /**
     * Derived entirely from the musicians cache by cacheMusicians and keyed by musician id; no
     * other method writes it.
     */
    private HashMap<Integer, Concert.Ability[]> abilitiesByMusician = new HashMap<>();

    private boolean newUser = false;
    /**
     * The field starts at 0, but init overwrites it from preferences with a default of 1, so it
     * reads 0 only before init.
     */
    private int currentDistrict = 0;

    private GameResourceManager() {

    }

    /**
     * Returns the first row loadAll gives back, or a new unsaved record when the table is empty;
     * rows after the first are ignored.
     */
    private AnswerRecord loadGameEnv() {
        List<AnswerRecord> envs = gameEnvDao().loadAll();
        if (envs.size() == 0) {
            return new AnswerRecord();
        } else {
            return envs.get(0);
        }
    }

    /**
     * Same first-row-or-empty rule as loadGameEnv, applied to the version record.
     */
    private ProgressRecord loadGameResourceVersion() {
        List<ProgressRecord> versions = gameResourceVersionDao().loadAll();
        if (versions.size() == 0) {
            return new ProgressRecord();
        } else {
            return versions.get(0);
        }
    }

    /**
     * Decodes every stored record into its proto, in the order loadAll returns them. No padding
     * happens here; reload pads the result afterwards.
     */
    private List<Concert.MusicianInfo> loadMusicians() {
        List<MusicianInfoRecord> datas = musicianDao().loadAll();
        List<Concert.MusicianInfo> result = new ArrayList<>();
        for (MusicianInfoRecord m : datas) {
            result.add(m.getMusicianInfo());
        }
        return result;
    }

    /**
     * Same decode-every-row pattern as loadMusicians, for dialogues; the district, spy and story
     * loaders below repeat it.
     */
    private List<Concert.DialogueInfo> loadDialogues() {
        List<DialogueInfoRecord> datas = dialogueDao().loadAll();
        List<Concert.DialogueInfo> result = new ArrayList<>();
        for (DialogueInfoRecord m : datas) {
            result.add(m.getDialogueInfo());
        }
        return result;
    }

    private List<Concert.DistrictInfo> loadDistricts() {
        List<DistrictInfoRecord> datas = districtDao().loadAll();
        List<Concert.DistrictInfo> result = new ArrayList<>();
        for (DistrictInfoRecord m : datas) {
            result.add(m.getDistrictInfo());
        }
        return result;
    }

    private List<Concert.SpyInfo> loadSpies() {
        List<SpyResourceDaoKey> datas = spyDao().loadAll();
        List<Concert.SpyInfo> result = new ArrayList<>();
        for (com.caltenor.db.bean.SpyResourceDaoKey m : datas) {
            result.add(m.getSpyInfo());
        }
        return result;
    }

    private List<Concert.StoryInfo> loadStories() {
        List<StoriesResource> datas = storyDao().loadAll();
        List<Concert.StoryInfo> result = new ArrayList<>();
        for (StoriesResource m : datas) {
            result.add(m.getStoryInfo());
        }
        return result;
    }

    public static GameResourceManager getInstance() {
        return instance;
    }

    // Pads each run of same-genre musicians with placeholders up to a multiple of groupSize
    private List padToGroups(List<Concert.MusicianInfo> musicians, int groupSize) {
        // A run is a stretch of consecutive musicians with the same genre, and the input order is
        // kept. A genre that appears in two separate runs is therefore padded twice. Example with
        // groupSize 3 and genres 1,1,2,2,2,2: the genre-1 run of 2 gets one placeholder and the
        // genre-2 run of 4 gets two, so the result holds 9 entries. Each placeholder is a fresh
        // MusicianInfo with only genre set. An empty input returns an empty list.
        List<Concert.MusicianInfo> result = new ArrayList<>();
        List<Concert.MusicianInfo> sortList = new ArrayList<>();
        sortList.addAll(musicians);
        List<Concert.MusicianInfo> temp = new ArrayList<>();
        // -1 marks that no run has started yet, so the first musician never triggers a flush.
        int preGenre = -1;
        for (int i = 0; i < sortList.size(); ++i) {
            Concert.MusicianInfo info = sortList.get(i);
            int genre = info.genre;
            // A change of genre closes the previous run: it is padded to a multiple of groupSize
            // and moved into result before the new run begins.
            if (preGenre != -1 && genre != preGenre) {
                // Padding - according to count
                int mod = temp.size() % groupSize;
                if (mod != 0) {
                    int diff = groupSize - mod;
                    for (int j = 0; j < diff; ++j) {
                        Concert.MusicianInfo musicianInfo = new Concert.MusicianInfo();
                        musicianInfo.genre = preGenre;
                        temp.add(musicianInfo);
                    }
                }
                result.addAll(temp);
                temp.clear();
            }
            temp.add(info);
            preGenre = genre;
        }

        // The loop flushes a run only when the genre changes, so the last run is padded and added
        // here.
        int mod = temp.size() % groupSize;
        if (mod != 0) {
            int diff = groupSize - mod;
            for (int j = 0; j < diff; ++j) {
                Concert.MusicianInfo musicianInfo = new Concert.MusicianInfo();
                musicianInfo.genre = preGenre;
                temp.add(musicianInfo);
            }
        }
        result.addAll(temp);
        return result;
    }

    /**
     * Runs insertGameEnv on an io thread. The subscriber only ever receives completion, so nothing
     * is emitted to the main thread beyond that.
     */
    private void saveGameEnv(final AnswerRecord gameEnv) {
        Observable.<Concert.StoryInfo>create(subscriber -> insertGameEnv(gameEnv, subscriber)).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Writes the version record on the io scheduler. The object passed in is the cached instance,
     * so edits made before the write actually runs are written too.
     */
    private void saveGameResourceVersion(final ProgressRecord version) {
        Observable.<Concert.StoryInfo>create(new Observable.OnSubscribe<Concert.StoryInfo>() {
            @Override
            public void call(Subscriber<? super Concert.StoryInfo> subscriber) {
                insertGameResourceVersion(subscriber);
            }

            public void insertGameResourceVersion(Subscriber<? super Concert.StoryInfo> subscriber) {
                gameResourceVersionDao().insertOrReplace(version);
                subscriber.onCompleted();
            }
        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Every save method follows one pattern on the io scheduler. For each item, it deletes rows
     * whose pid equals the item id, then calls insertOrReplace with a record holding the id as
     * score and the nano-serialized proto as payload. The caller's list is read later on the
     * background thread, so changing that list after the call changes what gets written.
     */
    private void saveAudiences(final List<Concert.AudienceInfo> list) {
        Observable.<Concert.AudienceInfo>create(new Observable.OnSubscribe<Concert.AudienceInfo>() {
            @Override
            public void call(Subscriber<? super Concert.AudienceInfo> subscriber) {
                insertAudiences(subscriber);
            }

            public void insertAudiences(Subscriber<? super Concert.AudienceInfo> subscriber) {
                for (Concert.AudienceInfo info : list) {
                    ScoreBlobRecord resource = new ScoreBlobRecord();
                    resource.setScore(info.id);
                    resource.setPayload(MessageNano.toByteArray(info));
                    audienceDao().queryBuilder()
                            .where(AudienceResourceDao.Properties.pid.eq(info.id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    audienceDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }
        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Same delete-then-insert pattern as saveAudiences. setMusicians passes the unpadded list
     * here, so placeholders from padToGroups never reach the database.
     */
    private void saveMusicians(final List<Concert.MusicianInfo> musicians) {
        Observable.<Concert.MusicianInfo>create(new Observable.OnSubscribe<Concert.MusicianInfo>() {
            @Override
            public void call(Subscriber<? super Concert.MusicianInfo> subscriber) {
                insertMusicians(subscriber);
            }

            public void insertMusicians(Subscriber<? super Concert.MusicianInfo> subscriber) {
                for (Concert.MusicianInfo info : musicians) {
                    MusicianInfoRecord resource = new MusicianInfoRecord();
                    resource.setScore(info.id);
                    resource.setPayload(MessageNano.toByteArray(info));
                    musicianDao().queryBuilder()
                            .where(MusicianResourceDao.Properties.pid.eq(info.id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    musicianDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }
        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Same delete-by-pid then insertOrReplace pattern as saveAudiences, applied to districts.
     */
    private void saveDistricts(final List<Concert.DistrictInfo> districts) {
        Observable.<Concert.DistrictInfo>create(new Observable.OnSubscribe<Concert.DistrictInfo>() {
            @Override
            public void call(Subscriber<? super Concert.DistrictInfo> subscriber) {
                insertDistricts(subscriber);
            }

            public void insertDistricts(Subscriber<? super Concert.DistrictInfo> subscriber) {
                for (Concert.DistrictInfo info : districts) {
                    DistrictInfoRecord resource = new DistrictInfoRecord();
                    resource.setScore(info.id);
                    resource.setPayload(MessageNano.toByteArray(info));
                    districtDao().queryBuilder()
                            .where(DistrictResourceDao.Properties.pid.eq(info.id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    districtDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }

        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Same pattern as saveAudiences, applied to dialogues; setting payload before score does not
     * change the result.
     */
    private void saveDialogues(final List<Concert.DialogueInfo> dialogues) {
        Observable.<Concert.DialogueInfo>create(new Observable.OnSubscribe<Concert.DialogueInfo>() {
            @Override
            public void call(Subscriber<? super Concert.DialogueInfo> subscriber) {
                insertDialogues(subscriber);
            }

            public void insertDialogues(Subscriber<? super Concert.DialogueInfo> subscriber) {
                for (Concert.DialogueInfo info : dialogues) {
                    DialogueInfoRecord resource = new DialogueInfoRecord();
                    resource.setPayload(MessageNano.toByteArray(info));
                    resource.setScore(info.id);
                    dialogueDao().queryBuilder()
                            .where(DialogueResourceDao.Properties.pid.eq(info.id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    dialogueDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }

        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Same delete-by-pid then insertOrReplace pattern as saveAudiences, applied to spies.
     */
    private void saveSpies(final List<Concert.SpyInfo> spies) {
        Observable.<Concert.SpyInfo>create(new Observable.OnSubscribe<Concert.SpyInfo>() {
            @Override
            public void call(Subscriber<? super Concert.SpyInfo> subscriber) {
                insertSpies(subscriber);
            }

            public void insertSpies(Subscriber<? super Concert.SpyInfo> subscriber) {
                for (Concert.SpyInfo info : spies) {
                    SpyResourceDaoKey resource = new SpyResourceDaoKey();
                    resource.setPayload(MessageNano.toByteArray(info));
                    resource.setScore(info.id);
                    spyDao().queryBuilder()
                            .where(SpyResourceDao.Properties.pid.eq(info.id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    spyDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }

        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Same delete-by-pid then insertOrReplace pattern as saveAudiences, applied to stories.
     */
    private void saveStories(final List<Concert.StoryInfo> stories) {
        Observable.<Concert.StoryInfo>create(new Observable.OnSubscribe<Concert.StoryInfo>() {
            @Override
            public void call(Subscriber<? super Concert.StoryInfo> subscriber) {
                insertStories(subscriber);
            }

            public void insertStories(Subscriber<? super Concert.StoryInfo> subscriber) {
                for (Concert.StoryInfo info : stories) {
                    StoriesResource resource = new StoriesResource();
                    resource.setPayload(MessageNano.toByteArray(info));
                    resource.setScore(info.id);
                    storyDao().queryBuilder()
                            .where(StoriesResourceDao.Properties.pid.eq(info.id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    storyDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }
        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Replaces the musicians cache and rebuilds the id-to-abilities map from it. Placeholders all
     * carry the id of a fresh MusicianInfo, so they collide on one map key, and whichever of them
     * comes last in the list wins.
     */
    private void cacheMusicians(List musicians) {
        this.musicians.clear();
        this.musicians.addAll(musicians);
        this.abilitiesByMusician.clear();
        for (Concert.MusicianInfo m : this.musicians) {
            this.abilitiesByMusician.put(m.id, m.ability);
        }
    }

    /**
     * Each DAO accessor goes through daoProvider, which stays null until init runs, so none of
     * them can be used before init.
     */
    private GameEnvDao gameEnvDao() {
        return daoProvider.getDaoSession().getGameEnvDao();
    }

    private GameResourceVersionDao gameResourceVersionDao() {
        return daoProvider.getDaoSession().getGameResourceVersionDao();
    }

    private AudienceResourceDao audienceDao() {
        return daoProvider.getDaoSession().getAudienceResourceDao();
    }

    private DialogueResourceDao dialogueDao() {
        return daoProvider.getDaoSession().getDialogueResourceDao();
    }

    private SpyResourceDao spyDao() {
        return daoProvider.getDaoSession().getSpyResourceDao();
    }

    private StoriesResourceDao storyDao() {
        return daoProvider.getDaoSession().getStoriesResourceDao();
    }

    private DistrictResourceDao districtDao() {
        return daoProvider.getDaoSession().getDistrictResourceDao();
    }

    private MusicianResourceDao musicianDao() {
        return daoProvider.getDaoSession().getMusicianResourceDao();
    }

    /**
     * Everything here runs synchronously on the caller's thread. Musicians are padded into groups
     * of three before caching, the same shape setMusicians caches, so getMusicians looks the same
     * after a reload as after a server update.
     */
    private void reload() {
        loaded = false;
        gameEnv = loadGameEnv();
        gameResourceVersion = loadGameResourceVersion();

        List<Concert.MusicianInfo> list = loadMusicians();
        list = padToGroups(list, 3);

        cacheMusicians(list);

        // Districts
        districts.clear();
        districts.addAll(loadDistricts());

        // Dialogues
        dialogues.clear();
        dialogues.addAll(loadDialogues());

        // Spies
        spies.clear();
        spies.addAll(loadSpies());

        // Stories
        stories.clear();
        stories.addAll(loadStories());

        // Load local data
        entriesD.clear();
        // The four entries lists are loaded through the DatabaseManager singleton, not through the
        // daoProvider opened on GAME_RESOURCE in init.
        entriesD.addAll(DatabaseManager.getInstance().getDaoSession().getActiviedStoryIdDao().loadAll());

        entriesA.clear();
        entriesA.addAll(DatabaseManager.getInstance().getDaoSession().getActiviedDistrictIdDao().loadAll());

        entriesB.clear();
        entriesB.addAll(DatabaseManager.getInstance().getDaoSession().getActiviedMusicianIdDao().loadAll());

        entriesC.clear();
        entriesC.addAll(DatabaseManager.getInstance().getDaoSession().getActiviedSpyIdDao().loadAll());

        // reload leaves the audiences cache untouched; only setAudiences fills it.
        loaded = true;
    }

    /**
     * Queries the database directly on the calling thread instead of reading the cache. Results
     * come back ordered by pid ascending whatever the input order, and they contain no
     * placeholders. Each returned object gets isUnlocked set to true before it is added.
     */
    public List<Concert.MusicianInfo> getUnlockedMusicians(Concert.UserMunsic[] unlockedMusicians) {
        QueryBuilder<MusicianInfoRecord> builder = musicianDao().queryBuilder();
        List<MusicianInfoRecord> records = new ArrayList<>();
        List<Integer> idsToQuery = new ArrayList<>();
        for (int i = 0; i < unlockedMusicians.length; ++i) {
            idsToQuery.add(unlockedMusicians[i].musicianId);
        }
        records.addAll(builder.where(MusicianResourceDao.Properties.pid.in(idsToQuery)).orderAsc(MusicianResourceDao.Properties.pid).list());
        List<Concert.MusicianInfo> result = new ArrayList<>();
        for (MusicianInfoRecord r : records) {
            Concert.MusicianInfo m = r.getMusicianInfo();
            m.isUnlocked = true;
            result.add(m);
        }
        return result;
    }

    /**
     * Updates the field and persists it under the same preference key that init reads back.
     */
    public void setCurrentDistrict(int currentDistrict) {
        this.currentDistrict = currentDistrict;
        PreferenceHelper.getInstance().putInt("GAME_CURRENT_ACTIVIED_DISTRICT_KEY", this.currentDistrict);
    }

    /**
     * Mutates the cached gameEnv in place, so getGameEnv shows the new values at once. It then
     * persists that same object in the background.
     */
    public void setGameEnv(int minEnergy, int minGold, String userGuide, boolean isNewUser, int concertDuration, int energy, int gold) {
        gameEnv.setQuestionIndex(minEnergy);
        gameEnv.setCorrectCount(minGold);
        gameEnv.setAnswer(userGuide);
        gameEnv.setFinished(isNewUser);
        gameEnv.setTotalCount(concertDuration);
        gameEnv.setAttempts(energy);
        gameEnv.setElapsed(gold);
        saveGameEnv(gameEnv);
    }

    /**
     * Same in-place update followed by a background write as setGameEnv, applied to the version
     * record.
     */
    public void setResourceVersions(int audienceVer, int dialogueVer, int musicianVer, int districtVer, int spyVer, int storyVer) {
        gameResourceVersion.setLevel(audienceVer);
        gameResourceVersion.setExp(dialogueVer);
        gameResourceVersion.setCoins(musicianVer);
        gameResourceVersion.setStars(districtVer);
        gameResourceVersion.setRank(spyVer);
        gameResourceVersion.setStreak(storyVer);
        saveGameResourceVersion(gameResourceVersion);
    }

    /**
     * Opens a fresh DatabaseManager switched to GAME_RESOURCE and loads every cache synchronously.
     * It then restores the new-user flag (default false) and the current district (default 1) from
     * preferences.
     */
    public void init(Context context) {
        this.context = context;
        daoProvider = new DatabaseManager();
        daoProvider.setContext(this.context);
        daoProvider.switchDb("GAME_RESOURCE");
        reload();
        newUser = PreferenceHelper.getInstance().getBoolean("GAME_NEW_USER_KEY", false);
        currentDistrict = PreferenceHelper.getInstance().getInt("GAME_CURRENT_ACTIVIED_DISTRICT_KEY", 1);
    }

    @SuppressWarnings("unchecked")
    void insertGameEnv(AnswerRecord gameEnv, Subscriber subscriber) {
        gameEnvDao().insertOrReplace(gameEnv);
        subscriber.onCompleted();
    }

    private Concert.resourceResp resourceResp;

    /**
     * Versions and env are always written. Each resource array replaces its cache and rows only
     * when it is non-empty, so an empty array from the server keeps the previous data. Example: a
     * response with three musicians and zero stories replaces the musicians and leaves the stories
     * as they were. The new-user flag is stored both in memory and in preferences, which init
     * reads on the next start.
     */
    public void applyResource(Concert.resourceResp resourceResp) {
        setResourceVersions(resourceResp.audienceVer, resourceResp.dialogueVer, resourceResp.musicianVer, resourceResp.districtVer, resourceResp.spyVer, resourceResp.storyVer);
        setGameEnv(resourceResp.minEnergy, resourceResp.minGold, resourceResp.userGuide, resourceResp.isNewUser, resourceResp.concertDuration, resourceResp.energy, resourceResp.gold);
        this.resourceResp = resourceResp;
        newUser = resourceResp.isNewUser;
        PreferenceHelper.getInstance().putBoolean("GAME_NEW_USER_KEY", newUser);
        if (resourceResp.musician.length > 0) {
            setMusicians(Arrays.asList(resourceResp.musician));
        }
        if (resourceResp.audience.length > 0) {
            setAudiences(Arrays.asList(resourceResp.audience));
        }
        if (resourceResp.dialogue.length > 0) {
            setDialogues(Arrays.asList(resourceResp.dialogue));
        }
        if (resourceResp.district.length > 0) {
            setDistricts(Arrays.asList(resourceResp.district));
        }
        if (resourceResp.spy.length > 0) {
            setSpies(Arrays.asList(resourceResp.spy));
        }
        if (resourceResp.story.length > 0) {
            setStories(Arrays.asList(resourceResp.story));
        }
        loaded = true;
    }

    /**
     * Null or empty input is ignored and leaves the cache and database unchanged. Otherwise the
     * cache is replaced before the background save starts, so reads see the new list right away.
     */
    public void setAudiences(List<Concert.AudienceInfo> audiences) {
        if (audiences != null && audiences.size() > 0) {
            this.audiences.clear();
            this.audiences.addAll(audiences);
            saveAudiences(audiences);
        }
    }

    public int getCurrentDistrict() {
        return currentDistrict;
    }

    /**
     * Same guard as setAudiences, replacing the cache and then saving, applied to dialogues.
     */
    public void setDialogues(List<Concert.DialogueInfo> dialogues) {
        if (dialogues != null && dialogues.size() > 0) {
            this.dialogues.clear();
            this.dialogues.addAll(dialogues);
            saveDialogues(dialogues);
        }
    }

    /**
     * Returns the live list, which reset and setEntriesD clear in place.
     */
    public List<SessionBlobRecord> getEntriesD() {
        return entriesD;
    }

    /**
     * Caches the list padded into genre groups of three, but saves only the original entries.
     * reload pads them again when it reads them back.
     */
    public void setMusicians(List<Concert.MusicianInfo> musicians) {
        if (musicians != null && musicians.size() > 0) {
            List groupedMusicians = padToGroups(musicians, 3);
            cacheMusicians(groupedMusicians);
            saveMusicians(musicians);
        }
    }

    public List<DataRecord> getEntriesA() {
        return entriesA;
    }

    /**
     * Same guard, replace and save as setAudiences, applied to spies.
     */
    public void setSpies(List<Concert.SpyInfo> spies) {
        if (spies != null && spies.size() > 0) {
            this.spies.clear();
            this.spies.addAll(spies);
            saveSpies(spies);
        }
    }

    public List<UserMusicRecord> getEntriesB() {
        return entriesB;
    }

    /**
     * Same guard, replace and save as setAudiences, applied to stories.
     */
    public void setStories(List<Concert.StoryInfo> stories) {
        if (stories != null && stories.size() > 0) {
            this.stories.clear();
            this.stories.addAll(stories);
            saveStories(stories);
        }
    }

    public List<LongBlobRecord> getEntriesC() {
        return entriesC;
    }

    /**
     * Same guard, replace and save as setAudiences, applied to districts.
     */
    public void setDistricts(List<Concert.DistrictInfo> districts) {
        if (districts != null && districts.size() > 0) {
            this.districts.clear();
            this.districts.addAll(districts);
            saveDistricts(districts);
        }
    }

    public List<Concert.SpyInfo> getSpies() {
        return spies;
    }

    /**
     * The argument is copied before the cache is cleared, so passing the list returned by
     * getEntriesB keeps its contents. The background write iterates that copy, not the cache.
     */
    public void setEntriesB(List<UserMusicRecord> entriesB) {
        final List<UserMusicRecord> records = new ArrayList<>(entriesB);
        this.entriesB.clear();
        this.entriesB.addAll(records);
        Observable.<UserMusicRecord>create(new Observable.OnSubscribe<UserMusicRecord>() {
            @Override
            public void call(Subscriber<? super UserMusicRecord> subscriber) {
                insertEntriesB(subscriber);
            }

            public void insertEntriesB(Subscriber<? super UserMusicRecord> subscriber) {
                // Deletes the whole table before inserting, so afterwards the table holds only the
                // copied records.
                DatabaseManager.getInstance().getDaoSession().getActiviedMusicianIdDao().deleteAll();
                for (UserMusicRecord record : records) {
                    DatabaseManager.getInstance().getDaoSession().getActiviedMusicianIdDao().insertOrReplace(record);
                }
                subscriber.onCompleted();
            }

        }).compose(ioMainTransformer()).subscribe();
    }

    public List<Concert.DistrictInfo> getDistricts() {
        return districts;
    }

    /**
     * Same full-replace pattern as setEntriesB.
     */
    public void setEntriesA(List<DataRecord> entriesA) {
        final List<DataRecord> records = new ArrayList<>(entriesA);
        this.entriesA.clear();
        this.entriesA.addAll(records);
        Observable.<DataRecord>create(new Observable.OnSubscribe<DataRecord>() {
            @Override
            public void call(Subscriber<? super DataRecord> subscriber) {
                insertEntriesA(subscriber);
            }

            public void insertEntriesA(Subscriber<? super DataRecord> subscriber) {
                // Whole-table delete then insert, so the district table ends up holding only the
                // copied records.
                DatabaseManager.getInstance().getDaoSession().getActiviedDistrictIdDao().deleteAll();
                for (DataRecord record : records) {
                    DatabaseManager.getInstance().getDaoSession().getActiviedDistrictIdDao().insertOrReplace(record);
                }
                subscriber.onCompleted();
            }

        }).compose(ioMainTransformer()).subscribe();
    }

    /**
     * Same full-replace pattern as setEntriesC, for the stories seen.
     */
    public void setEntriesD(List<SessionBlobRecord> entriesD) {
        final List<SessionBlobRecord> records = new ArrayList<>(entriesD);
        this.entriesD.clear();
        this.entriesD.addAll(records);
        Observable.<SessionBlobRecord>create(new Observable.OnSubscribe<SessionBlobRecord>() {
            @Override
            public void call(Subscriber<? super SessionBlobRecord> subscriber) {
                // Unlike the other setEntries methods, the write runs inline in call, but it does
                // the same delete-all then insert.
                DatabaseManager.getInstance().getDaoSession().getActiviedStoryIdDao().deleteAll();
                for (SessionBlobRecord record : records) {
                    DatabaseManager.getInstance().getDaoSession().getActiviedStoryIdDao().insertOrReplace(record);
                }
                subscriber.onCompleted();
            }
        }).compose(ioMainTransformer()).subscribe();
    }

    public List<Concert.StoryInfo> getStories() {
        return stories;
    }

    /**
     * Same full-replace pattern as setEntriesB.
     */
    public void setEntriesC(List<LongBlobRecord> entriesC) {
        final List<LongBlobRecord> records = new ArrayList<>(entriesC);
        this.entriesC.clear();
        this.entriesC.addAll(records);
        Observable.<LongBlobRecord>create(new Observable.OnSubscribe<LongBlobRecord>() {
            @Override
            public void call(Subscriber<? super LongBlobRecord> subscriber) {
                insertEntriesC(subscriber);
            }

            public void insertEntriesC(Subscriber<? super LongBlobRecord> subscriber) {
                // Whole-table delete then insert, so the spy table ends up holding only the copied
                // records.
                DatabaseManager.getInstance().getDaoSession().getActiviedSpyIdDao().deleteAll();
                for (LongBlobRecord record : records) {
                    DatabaseManager.getInstance().getDaoSession().getActiviedSpyIdDao().insertOrReplace(record);
                }
                subscriber.onCompleted();
            }

        }).compose(ioMainTransformer()).subscribe();
    }

    @Override
    public void reset() {
        // Clears only the four entries caches in memory. Their tables, the resource caches and the
        // env and version records stay as they are.
        entriesD.clear();
        entriesA.clear();
        entriesB.clear();
        entriesC.clear();
    }

    public List<Concert.MusicianInfo> getMusicians() {
        return musicians;
    }

    /**
     * Live map that is cleared and rebuilt on every cacheMusicians call.
     */
    public HashMap<Integer, Concert.Ability[]> getAbilities() {
        return abilitiesByMusician;
    }

    public AnswerRecord getGameEnv() {
        return gameEnv;
    }

    public ProgressRecord getGameResourceVersion() {
        return gameResourceVersion;
    }

    @SuppressWarnings("unchecked")
    <T> Observable.Transformer<T, T> ioMainTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * True after reload or applyResource completes, and false before either has run.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Restored from preferences in init and overwritten by each applyResource call.
     */
    public boolean isNewUser() {
        return newUser;
    }
}
