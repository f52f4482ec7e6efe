/*
 * Sets up the app's process-wide services at startup, but only in the main process. onCreate
 * stores the singleton and then runs initCore and initPush. initCore sets up logging, the Rx error
 * hook, network monitoring, the API layer, social login and view helpers. initApis must run before
 * initSns, because the WeChat provider is given the Retrofit built there. It also initializes
 * DatabaseManager before loadData switches databases. loadTasks moves local-data loading onto an
 * io thread and posts a load-completed event on the main thread when it finishes.
 */
package com.caltenor.config;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.view.inputmethod.InputMethodManager;

import com.caltenor.afdl.sns.SnsConfig;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.utils.StorageUtils;
import com.caltenor.afdl.utils.SystemUtils;
import com.caltenor.afdl.utils.net.NetworkStatusManager;
import com.caltenor.base.TApplication;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.manager.BannerApiManager;
import com.caltenor.base.module.api.manager.ConcertApiManager;
import com.caltenor.base.module.api.manager.ConfigApiManager;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.api.manager.ExericseBookApiManager;
import com.caltenor.base.module.api.manager.FeedbackApiManager;
import com.caltenor.base.module.api.manager.GiftApiManager;
import com.caltenor.base.module.api.manager.GradeApiManager;
import com.caltenor.base.module.api.manager.InstitutionApiManager;
import com.caltenor.base.module.api.manager.OtherApiManager;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.SubjectApiManager;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.api.manager.UploadPicApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.api.manager.VideoDanmakuApiManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.LocalDataChangedEvent;
import com.caltenor.base.module.event.LocalDataChangedEventType;
import com.caltenor.base.push.JPushReceiver;
import com.caltenor.base.utils.AppUpdateManager;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.base.utils.ResetManager;
import com.caltenor.base.utils.common.CommonDrawables;
import com.caltenor.push.PushManager;
import com.caltenor.qq.QqSdk;
import com.caltenor.sina.SinaSdk;
import com.caltenor.wechat.WechatSdk;
import com.caltenor.yuegan.module.exam.cache.ExamUploadCache;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.notification.AppNotifier;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.service.GameService;
import com.caltenor.yuegan.ui.views.manager.ViewManager;
import com.caltenor.yuegan.utils.BgmSettings;
import com.caltenor.yuegan.utils.DemoDanmakuManager;
import com.caltenor.yuegan.utils.GuidePopupManager;
import com.caltenor.yuegan.utils.SessionExpiredListener;
import com.caltenor.yuegan.utils.avatar.AvatarMenu;
import com.caltenor.yuegan.utils.background.BackgroundManager;
import com.caltenor.yuegan.utils.practice.PracticeRecordManager;
import com.caltenor.yuegan.utils.task.TodayTaskManager;
import com.fugue.dosomi.k12.kjb.R;
import com.imageloader.core.ImageLoaderClient;
import com.imageloader.core.ImageLoaderFactory;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.Schedulers;

public class MApplication extends TApplication {
    /**
     * Null until onCreate assigns it.
     */
    private static MApplication instance;
    private int itemWidth = 0;
    private int sideMenuWidth = 0;
    private ImageLoaderClient imageLoader;
    /**
     * Written by loadData on the io thread, so it stays null until the load-completed event has
     * been posted.
     */
    public String channel;
    private InputMethodManager inputMethodManager = null;

    public static MApplication getInstance() {
        return instance;
    }

    /**
     * Requires onCreate to have run. It returns null in any process other than the main one,
     * because imageLoader is only created in initCore.
     */
    public static ImageLoaderClient getImageLoader() {
        return instance.imageLoader;
    }

    /**
     * Non-main processes skip both steps, so none of the managers set up below are initialized
     * there. synchronized keeps concurrent calls on this instance from overlapping.
     */
    private synchronized void initApp() {
        if (SystemUtils.isMainProcess(this)) {
            initCore();
            initPush();
        }
    }


    /**
     * 核心内容
     */
    private void initCore() {
        // LogLevel.NONE turns off all output from the Logger library across the app.
        Logger.init("APP").logLevel(LogLevel.NONE);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imageLoader = ImageLoaderFactory.create(this);
        // Registered before loadTasks, so the hook is in place before the first Observable in this
        // class runs.
        registerRxErrorHandler();
        NetworkStatusManager.getInstance().init(this);
        NetworkStatusManager.getInstance().addListener(SessionExpiredListener.getInstance());
        initItemWidth();
        // Must stay before loadTasks, whose loadData switches the DatabaseManager that is
        // initialized inside initApis.
        initApis();
        CommonDrawables.init(this);
        MobclickAgent.setCheckDevice(false);
        initSns();
        loadTasks();
        initSideWidth();

        ViewManager.getInstance().init(this);
        AvatarMenu.getInstance().setContext(this);
        GuidePopupManager.getInstance().attach(this);
    }

    /**
     * 推送
     */
    private void initPush() {
        NetworkStatusManager.getInstance().addListener(SessionExpiredListener.getInstance());
        PushManager.getInstance().init(this, new JPushReceiver());
    }

    private void initApis() {
        DatabaseManager.getInstance().init(this);
        ApiFactory.getInstance().init(this);

        // setHostUrl is chained before build, so the host is in place when the factory is built.
        ApiFactory.getInstance().setHostUrl("http://api.example/index").build(this);
        ApiFactory.getInstance().registerApiManager(UserApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(ShareApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(UploadPicApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(ExamApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(ConfigApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(PayApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(BannerApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(StudentApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(SubjectApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(SmsApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(InstitutionApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(GradeApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(TaskApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(OtherApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(ExericseBookApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(FeedbackApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(VideoDanmakuApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(ConcertApiManager.getInstance());
        // Two classes named ConcertApiManager are registered: the imported base one and the game
        // module's one. The second needs its fully qualified name to avoid the clash.
        ApiFactory.getInstance().registerApiManager(com.caltenor.yuegan.module.game.api.ConcertApiManager.getInstance());
        ApiFactory.getInstance().registerApiManager(GiftApiManager.getInstance());

        // These registrations happen only in the main process, since initApis is reached only
        // through initCore.
        ResetManager.getInstance().register(UserManager.getInstance());
        ResetManager.getInstance().register(DatabaseManager.getInstance());
        ResetManager.getInstance().register(ExamUploadCache.getInstance());
        ResetManager.getInstance().register(PracticeRecordManager.getInstance());
        ResetManager.getInstance().register(PushMessageManager.getInstance());
        ResetManager.getInstance().register(AppNotifier.getInstance());
        ResetManager.getInstance().register(BackgroundManager.getInstance());

        AppNotifier.getInstance().init(this);
        BackgroundManager.getInstance().setContext(this);
    }

    /**
     * If any step of loadData throws, onNext is never reached and no load-completed event is
     * posted.
     */
    private void loadTasks() {
        // Runs synchronously on the calling thread, before the background load starts.
        TodayTaskManager.syncRules();
        // Load local data off the main thread, then announce completion on the main thread
        Observable.create(this::loadData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> EventManager.getInstance()
                        .post(new LocalDataChangedEvent(LocalDataChangedEventType.LOCAL_DATA_CHANGED_EVENT_TYPE_LOAD_COMPLETED)));
    }

    private void initSns() {
        //new 微博
        SnsConfig sinaConfig = new SnsConfig();
        sinaConfig.setType(SnsManager.SnsType.SNS_TYPE_WEIBO);
        sinaConfig.setAppKey("")
                .setRedirectUrl("https://api.weibo.com/oauth2/default.html")
                .setScope("email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write")
                .setType(SnsManager.SnsType.SNS_TYPE_WEIBO);
        SnsManager.getInstance().register(MApplication.getInstance(), sinaConfig, SinaSdk.getProvider());
        //new 微信
        SnsConfig wechatConfig = new SnsConfig();
        wechatConfig.setAppKey("")
                .setType(SnsManager.SnsType.SNS_TYPE_WECHAT)
                .setAppSecret("");
        // Depends on initApis having already built ApiFactory's Retrofit, so initSns must not be
        // moved ahead of initApis.
        WechatSdk.getProvider().init(ApiFactory.getInstance().getRetrofit());
        SnsManager.getInstance().register(MApplication.getInstance(), wechatConfig, WechatSdk.getProvider());
        SnsConfig qqConfig = new SnsConfig();
        qqConfig.setAppKey("")
                .setType(SnsManager.SnsType.SNS_TYPE_QQ);
        SnsManager.getInstance().register(MApplication.getInstance(), qqConfig, QqSdk.getProvider());
    }


    private void initItemWidth() {
        // Splits what is left of the screen width after the px_60 dimension into two columns. For
        // example, 1080 px with a 60 px dimension gives (1080 - 60) / 2 = 510, and integer
        // division drops any remainder.
        itemWidth = (getScreenWidth() - getDimenPixelOffset(R.dimen.px_60)) / 2;
    }

    private void initSideWidth() {
        // The side menu takes 30 percent of the screen, truncated. A 1080 px screen gives 324, and
        // 1079 px gives 323 (323.7 truncated).
        sideMenuWidth = (int) (getScreenWidth() * 0.3);
    }

    /**
     * RxJava 保护机制
     * 如果未注册subscriber,则全局错误会生效
     */
    private void registerRxErrorHandler() {
        // The handler body is empty, so errors passed to this plugin hook are neither logged nor
        // rethrown by it.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
            }
        });
    }

    /**
     * Runs on an io thread from loadTasks and must signal the Subscriber itself. The null onNext
     * is what triggers the event post, and onCompleted ends the stream. The steps run strictly in
     * order.
     */
    void loadData(Subscriber s) {
        AppUpdateManager.getInstance().loadUpdateFlag(this);
        StorageUtils.createHiddenStoragePath(getInstance());
        DemoDanmakuManager.getInstance();
        // Chooses the database for whatever account id UserManager holds at this moment.
        DatabaseManager.getInstance().switchDb(UserManager.getInstance().getAccountId());
        GameResourceManager.getInstance().init(this);
        UserManager.getInstance().reload();
        ExamUploadCache.getInstance().restoreRecords();
        PushMessageManager.getInstance().loadUnreadCount();
        BgmSettings.getInstance().loadBgmSetting();
        GuideManager.init();
        channel = StorageUtils.getExternalCachePath(this);
        s.onNext(null);
        s.onCompleted();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load during initialization.
        MultiDex.install(this);
    }

    public int getSideWidth() {
        return sideMenuWidth;
    }

    public void startGameService() {
        // Off the main thread this does nothing and reports nothing, so callers on worker threads
        // must switch to the main thread first.
        if (SystemUtils.isMainThread()) {
            startService(new Intent(this, GameService.class));
        }
    }

    public void stopGameService() {
        // Unlike startGameService, this has no thread check.
        stopService(new Intent(this, GameService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before initApp because initSns and loadData call getInstance during
        // initialization.
        instance = this;
        initApp();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears the memory cache of the shared ImageLoader utility, not of the imageLoader field
        // created in initCore.
        ImageLoader.getInstance().clearMemoryCache(this);
    }
}
