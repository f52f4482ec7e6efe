/*
 * Builds one unit of work over the shared database. For each of the twenty DAOs it copies the
 * master's config, gives the copy its own identity scope of the chosen type, constructs the DAO
 * with that copy and registers the DAO under an entity class. Because the configs are cloned, each
 * session's entity caches are kept apart from the master and from other sessions. The constructor
 * order matters: a DAO needs its scoped config, and registerDao needs the constructed DAO. clear
 * empties those per-session caches, and the getters expose the DAOs for typed queries.
 */
package com.caltenor.db.bean;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds the identity scope that clear
     * empties.
     */
    private final DaoConfig userInfoConfig;
    private final DaoConfig studentInfoConfig;
    private final DaoConfig examRecordInfoConfig;
    private final DaoConfig localPracticeInfoConfig;
    private final DaoConfig practiceRecordConfig;
    private final DaoConfig taskRewardRuleConfig;
    private final DaoConfig videoHomeWorkConfig;
    private final DaoConfig gameResourceVersionConfig;
    private final DaoConfig gameEnvConfig;
    private final DaoConfig audienceResourceConfig;
    private final DaoConfig dialogueResourceConfig;
    private final DaoConfig musicianResourceConfig;
    private final DaoConfig districtResourceConfig;
    private final DaoConfig spyResourceConfig;
    private final DaoConfig storiesResourceConfig;

    private final DaoConfig activiedMusicianIdConfig;
    private final DaoConfig activiedStoryIdConfig;
    private final DaoConfig activiedSpyIdConfig;
    private final DaoConfig activiedDistrictIdConfig;
    private final DaoConfig localPushMessageConfig;

    /**
     * One DAO per config above, each bound to this session.
     */
    private final UserInfoDao userInfoDao;
    private final StudentInfoDao studentInfoDao;
    private final ExamRecordInfoDao examRecordInfoDao;
    private final LocalPracticeInfoDao localPracticeInfoDao;
    private final PracticeRecordDao practiceRecordDao;
    private final TaskRewardRuleDao taskRewardRuleDao;
    private final VideoHomeWorkDao videoHomeWorkDao;
    private final GameResourceVersionDao gameResourceVersionDao;
    private final GameEnvDao gameEnvDao;
    private final AudienceResourceDao audienceResourceDao;
    private final DialogueResourceDao dialogueResourceDao;
    private final MusicianResourceDao musicianResourceDao;
    private final DistrictResourceDao districtResourceDao;
    private final SpyResourceDao spyResourceDao;
    private final StoriesResourceDao storiesResourceDao;

    private final ActiviedMusicianIdDao activiedMusicianIdDao;
    private final ActiviedStoryIdDao activiedStoryIdDao;
    private final ActiviedSpyIdDao activiedSpyIdDao;
    private final ActiviedDistrictIdDao activiedDistrictIdDao;
    private final LocalPushMessageDao localPushMessageDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below; a missing key makes get
     * return null and the following clone throw a NullPointerException. The map built by
     * BeanDaoMaster's constructor registers all twenty.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope on this session's copy only, so two
        // sessions opened from one master cache entities separately.
        userInfoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoConfig.initIdentityScope(type);

        studentInfoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoConfig.initIdentityScope(type);

        examRecordInfoConfig = daoConfigMap.get(ExamRecordInfoDao.class).clone();
        examRecordInfoConfig.initIdentityScope(type);

        localPracticeInfoConfig = daoConfigMap.get(LocalPracticeInfoDao.class).clone();
        localPracticeInfoConfig.initIdentityScope(type);

        practiceRecordConfig = daoConfigMap.get(PracticeRecordDao.class).clone();
        practiceRecordConfig.initIdentityScope(type);

        taskRewardRuleConfig = daoConfigMap.get(TaskRewardRuleDao.class).clone();
        taskRewardRuleConfig.initIdentityScope(type);

        videoHomeWorkConfig = daoConfigMap.get(VideoHomeWorkDao.class).clone();
        videoHomeWorkConfig.initIdentityScope(type);

        gameResourceVersionConfig = daoConfigMap.get(GameResourceVersionDao.class).clone();
        gameResourceVersionConfig.initIdentityScope(type);

        gameEnvConfig = daoConfigMap.get(GameEnvDao.class).clone();
        gameEnvConfig.initIdentityScope(type);

        audienceResourceConfig = daoConfigMap.get(AudienceResourceDao.class).clone();
        audienceResourceConfig.initIdentityScope(type);

        dialogueResourceConfig = daoConfigMap.get(DialogueResourceDao.class).clone();
        dialogueResourceConfig.initIdentityScope(type);

        musicianResourceConfig = daoConfigMap.get(MusicianResourceDao.class).clone();
        musicianResourceConfig.initIdentityScope(type);

        districtResourceConfig = daoConfigMap.get(DistrictResourceDao.class).clone();
        districtResourceConfig.initIdentityScope(type);

        spyResourceConfig = daoConfigMap.get(SpyResourceDao.class).clone();
        spyResourceConfig.initIdentityScope(type);

        storiesResourceConfig = daoConfigMap.get(StoriesResourceDao.class).clone();
        storiesResourceConfig.initIdentityScope(type);

        activiedMusicianIdConfig = daoConfigMap.get(ActiviedMusicianIdDao.class).clone();
        activiedMusicianIdConfig.initIdentityScope(type);

        activiedStoryIdConfig = daoConfigMap.get(ActiviedStoryIdDao.class).clone();
        activiedStoryIdConfig.initIdentityScope(type);

        activiedSpyIdConfig = daoConfigMap.get(ActiviedSpyIdDao.class).clone();
        activiedSpyIdConfig.initIdentityScope(type);

        activiedDistrictIdConfig = daoConfigMap.get(ActiviedDistrictIdDao.class).clone();
        activiedDistrictIdConfig.initIdentityScope(type);

        localPushMessageConfig = daoConfigMap.get(LocalPushMessageDao.class).clone();
        localPushMessageConfig.initIdentityScope(type);

        // Runs only after all configs are scoped, because each DAO is handed its config and in
        // greenDAO takes the identity scope from it when constructed.
        userInfoDao = new UserInfoDao(userInfoConfig, this);
        studentInfoDao = new StudentInfoDao(studentInfoConfig, this);
        examRecordInfoDao = new ExamRecordInfoDao(examRecordInfoConfig, this);
        localPracticeInfoDao = new LocalPracticeInfoDao(localPracticeInfoConfig, this);
        practiceRecordDao = new PracticeRecordDao(practiceRecordConfig, this);
        taskRewardRuleDao = new TaskRewardRuleDao(taskRewardRuleConfig, this);
        videoHomeWorkDao = new VideoHomeWorkDao(videoHomeWorkConfig, this);
        gameResourceVersionDao = new GameResourceVersionDao(gameResourceVersionConfig, this);
        gameEnvDao = new GameEnvDao(gameEnvConfig, this);
        audienceResourceDao = new AudienceResourceDao(audienceResourceConfig, this);
        dialogueResourceDao = new DialogueResourceDao(dialogueResourceConfig, this);
        musicianResourceDao = new MusicianResourceDao(musicianResourceConfig, this);
        districtResourceDao = new DistrictResourceDao(districtResourceConfig, this);
        spyResourceDao = new SpyResourceDao(spyResourceConfig, this);
        storiesResourceDao = new StoriesResourceDao(storiesResourceConfig, this);

        activiedMusicianIdDao = new ActiviedMusicianIdDao(activiedMusicianIdConfig, this);
        activiedStoryIdDao = new ActiviedStoryIdDao(activiedStoryIdConfig, this);
        activiedSpyIdDao = new ActiviedSpyIdDao(activiedSpyIdConfig, this);
        activiedDistrictIdDao = new ActiviedDistrictIdDao(activiedDistrictIdConfig, this);
        localPushMessageDao = new LocalPushMessageDao(localPushMessageConfig, this);

        // Keys the session's generic entity methods by entity class. An insert or load of an
        // AnswerRecord, for example, goes through gameEnvDao, and a StudentBean goes through
        // studentInfoDao. The pairings are exactly as written here and do not follow from the
        // class names.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(StudentBean.class, studentInfoDao);
        registerDao(VideoRecord.class, examRecordInfoDao);
        registerDao(ProfileRecord.class, localPracticeInfoDao);
        registerDao(PracticeRecord.class, practiceRecordDao);
        registerDao(TaskRewardRule.class, taskRewardRuleDao);
        registerDao(VideoHomeWork.class, videoHomeWorkDao);
        registerDao(ProgressRecord.class, gameResourceVersionDao);
        registerDao(AnswerRecord.class, gameEnvDao);
        registerDao(ScoreBlobRecord.class, audienceResourceDao);
        registerDao(DialogueInfoRecord.class, dialogueResourceDao);
        registerDao(MusicianInfoRecord.class, musicianResourceDao);
        registerDao(DistrictInfoRecord.class, districtResourceDao);
        registerDao(SpyResourceDaoKey.class, spyResourceDao);
        registerDao(StoriesResource.class, storiesResourceDao);

        // These five complete the twenty pairings, one entity class per DAO.
        registerDao(UserMusicRecord.class, activiedMusicianIdDao);
        registerDao(SessionBlobRecord.class, activiedStoryIdDao);
        registerDao(LongBlobRecord.class, activiedSpyIdDao);
        registerDao(DataRecord.class, activiedDistrictIdDao);
        registerDao(PushMessageRecord.class, localPushMessageDao);
    }

    /**
     * Empties each config's identity scope, so later loads in this session read from the database
     * again instead of returning cached objects; stored rows are untouched.
     */
    public void clear() {
        // Every config shares the same scope type, so one null scope means none are kept.
        if (userInfoConfig.getIdentityScope() == null) {
            return;
        }
        // Each scope must be cleared on its own, because every config was cloned and scoped
        // separately; clearing one leaves the cached entities of the others in place.
        userInfoConfig.getIdentityScope().clear();
        studentInfoConfig.getIdentityScope().clear();
        examRecordInfoConfig.getIdentityScope().clear();
        localPracticeInfoConfig.getIdentityScope().clear();
        practiceRecordConfig.getIdentityScope().clear();
        taskRewardRuleConfig.getIdentityScope().clear();
        videoHomeWorkConfig.getIdentityScope().clear();
        gameResourceVersionConfig.getIdentityScope().clear();
        gameEnvConfig.getIdentityScope().clear();
        audienceResourceConfig.getIdentityScope().clear();
        dialogueResourceConfig.getIdentityScope().clear();
        musicianResourceConfig.getIdentityScope().clear();
        districtResourceConfig.getIdentityScope().clear();
        spyResourceConfig.getIdentityScope().clear();
        storiesResourceConfig.getIdentityScope().clear();

        activiedMusicianIdConfig.getIdentityScope().clear();
        activiedStoryIdConfig.getIdentityScope().clear();
        activiedSpyIdConfig.getIdentityScope().clear();
        activiedDistrictIdConfig.getIdentityScope().clear();
        localPushMessageConfig.getIdentityScope().clear();
    }

    /**
     * Returns the single instance built in the constructor; each getter returns the same DAO on
     * every call for the life of this session.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public StudentInfoDao getStudentInfoDao() {
        return studentInfoDao;
    }

    /**
     * The DAO registered above for VideoRecord entities.
     */
    public ExamRecordInfoDao getExamRecordInfoDao() {
        return examRecordInfoDao;
    }

    /**
     * The DAO registered above for ProfileRecord entities.
     */
    public LocalPracticeInfoDao getLocalPracticeInfoDao() {
        return localPracticeInfoDao;
    }

    public PracticeRecordDao getPracticeRecordDao() {
        return practiceRecordDao;
    }

    public VideoHomeWorkDao getVideoHomeWorkDao() {
        return videoHomeWorkDao;
    }

    /**
     * The DAO registered above for ProgressRecord entities.
     */
    public GameResourceVersionDao getGameResourceVersionDao() {
        return gameResourceVersionDao;
    }

    /**
     * The DAO registered above for AnswerRecord entities.
     */
    public GameEnvDao getGameEnvDao() {
        return gameEnvDao;
    }

    /**
     * The DAO registered above for ScoreBlobRecord entities.
     */
    public AudienceResourceDao getAudienceResourceDao() {
        return audienceResourceDao;
    }

    /**
     * The DAO registered above for DialogueInfoRecord entities.
     */
    public DialogueResourceDao getDialogueResourceDao() {
        return dialogueResourceDao;
    }

    /**
     * The DAO registered above for MusicianInfoRecord entities.
     */
    public MusicianResourceDao getMusicianResourceDao() {
        return musicianResourceDao;
    }

    /**
     * The DAO registered above for DistrictInfoRecord entities.
     */
    public DistrictResourceDao getDistrictResourceDao() {
        return districtResourceDao;
    }

    /**
     * The DAO registered above for SpyResourceDaoKey entities.
     */
    public SpyResourceDao getSpyResourceDao() {
        return spyResourceDao;
    }

    public StoriesResourceDao getStoriesResourceDao() {
        return storiesResourceDao;
    }

    /**
     * The DAO registered above for UserMusicRecord entities.
     */
    public ActiviedMusicianIdDao getActiviedMusicianIdDao() {
        return activiedMusicianIdDao;
    }

    /**
     * The DAO registered above for SessionBlobRecord entities.
     */
    public ActiviedStoryIdDao getActiviedStoryIdDao() {
        return activiedStoryIdDao;
    }

    /**
     * The DAO registered above for LongBlobRecord entities.
     */
    public ActiviedSpyIdDao getActiviedSpyIdDao() {
        return activiedSpyIdDao;
    }

    /**
     * The DAO registered above for DataRecord entities.
     */
    public ActiviedDistrictIdDao getActiviedDistrictIdDao() {
        return activiedDistrictIdDao;
    }

    /**
     * The DAO registered above for PushMessageRecord entities.
     */
    public LocalPushMessageDao getLocalPushMessageDao() {
        return localPushMessageDao;
    }

}
