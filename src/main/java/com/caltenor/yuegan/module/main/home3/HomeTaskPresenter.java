/*
 * Drives the home task screen. At construction it loads a locally cached default practice task,
 * then refreshes the background, districts, stage tasks, profile and daily task list from the
 * server, and pushes the task list with the current musician title and image to the view.
 * Refreshes chain together: finishLoading marks tasks as loaded and calls refreshAll, the profile
 * response triggers fetchDailyTasks, and TaskListCallback reorders the daily tasks and hands them
 * back through refreshTaskList. Selecting a task leads either to teacher binding or to audio
 * practice, which first checks recording permissions and shows a one-time intro page, holding the
 * task in a pending field until that result returns. Capture results and upload events update the
 * homework cache and practice records on io threads before main-thread callbacks refresh the
 * screen.
 */
package com.caltenor.yuegan.module.main.home3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.andengine.ResourceNames;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.db.bean.PracticeRecord;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;
import com.caltenor.golddialog.PlusDialog;
import com.caltenor.upload.UploadEvent;
import com.caltenor.yuegan.module.audio.AudioPracticeActivity;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.guide.GuideListener;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.task.TaskEvent;
import com.caltenor.yuegan.module.task.audio.CaptureAudioTaskInfo;
import com.caltenor.yuegan.service.SubmitPracticeRecordService;
import com.caltenor.yuegan.utils.AudioPermissionUtils;
import com.caltenor.yuegan.utils.DemoDanmakuManager;
import com.caltenor.yuegan.utils.background.BackgroundManager;
import com.caltenor.yuegan.utils.practice.PracticeRecordManager;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.caltenor.yuegan.utils.task.TodayTaskManager;
import com.fugue.dosomi.k12.kjb.R;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeTaskPresenter extends BasePresenter<TaskListView> {
    /**
     * Task whose taskId keys the homework cache updates made by reportTaskStatus, uploadVideo,
     * markUploadComplete and the capture result for request code 2001.
     */
    private Data.TodayTaskInfo currentPractice;
    /**
     * Free-practice entry built in loadLocalTasks; its fields are overwritten from the latest
     * practice record while that record has not expired.
     */
    private Data.TodayTaskInfo defaultPractice;
    //每日任务默认设置
    private static String DEFAULT_MUSICIAN_IMAGE = "musician02_home.png";
    private static int DEFAULT_MUSICIAN_ID = 2;
    private static String DEFAULT_MUSICIAN_TITLE = "苦瓜脸贝多芬";

    /**
     * Last district list response, stored by fetchDistricts; the unlocked districts in it also set
     * the current game district.
     */
    private Concert.districtListResp districtList;

    /**
     * Latest daily task response, set by TaskListCallback before the reordered list arrives;
     * refreshMusician reads its randMusicianId.
     */
    TaskV2.FetchMyTaskResp taskResponse;

    /**
     * Task list shown by the view. It starts with the single local default task and is fully
     * replaced by refreshTaskList under a lock on the list itself; findTaskById searches it in
     * order.
     */
    private List<TaskV2.MyTask> tasks = new ArrayList<>();
    /**
     * Commented entries from the daily task response, or a single demo entry written by
     * syncCommentedTask when the server sent none.
     */
    Data.TodayTaskInfo[] commentedPractices;

    /**
     * Set to this presenter's hashCode so that onEventMainThread only handles upload events whose
     * requestId matches.
     */
    private int ownerId;
    RxPermissions rxPermissions;
    /**
     * Each handler below is created on first use and registered with addRequest, then cancelled
     * and restarted on later calls, so at most one request of each kind is kept.
     */
    ApiRequestHandler uploadRequest;
    ApiRequestHandler profileRequest;
    ApiRequestHandler dailyTasksRequest;
    ApiRequestHandler stageTasksRequest;
    ApiRequestHandler todayRulesRequest;
    /**
     * Gate read by refreshAll: stage tasks and the profile are fetched only while true.
     * finishLoading sets it to true, and startAudioPractice sets it to false when leaving for
     * practice.
     */
    private boolean tasksLoaded = false;
    /**
     * Dialog returned when the recording permissions are refused; onDestroy drops the reference.
     */
    private PlusDialog audioSession;

    //用于存储是否已展示提示弹窗
    private boolean videoRecordIntroShown = false;
    private boolean taskPracticeIntroShown = false;
    private boolean freePracticeIntroShown = false;
    /**
     * Task waiting for the permission result; onPermissionResult retries it when the permissions
     * are granted.
     */
    private TaskV2.MyTask pendingPermissionTask;


    /**
     * Task waiting for the intro web page opened with request code 2008; onActivityResult resumes
     * it and then clears it.
     */
    private TaskV2.MyTask pendingPracticeTask;


    private int currentMusicianId = DEFAULT_MUSICIAN_ID;
    private String currentTitle = DEFAULT_MUSICIAN_TITLE;
    private String currentImage = DEFAULT_MUSICIAN_IMAGE;
    /**
     * Kept in a field so that unregisterGuide can remove the same listener instance that
     * registerGuide added.
     */
    private GuideListener guideListener = this::onGuideChanged;
    private ApiRequestHandler districtRequest;
    /**
     * Related task ids of completed stage tasks, rebuilt on every stage task response and passed
     * to the view.
     */
    private List<Integer> relatedTaskIds = new ArrayList<>();

    public HomeTaskPresenter(Context context, TaskListView view) {
        super(context, view);
        // The guide listener is registered before anything else so guide steps raised during
        // startup reach runGuideStep.
        registerGuide();
        //如果本地存储的任务信息未过期，请求默认选中
        loadLocalTasks();
        // Upload events carry a requestId; only events tagged with this hash are handled here.
        ownerId = hashCode();
        // Registration makes the onEventMainThread methods receive game, upload and task events
        // until onDestroy unregisters.
        EventBus.getInstance().register(this);
        BackgroundManager.getInstance().loadCachedBackground();
        // Runs on an io thread, so the intro flags can still be false for a moment after
        // construction.
        loadIntroFlags();
    }

    private void unregisterGuide() {
        GuideManager.getInstance().removeListener(guideListener);
        guideListener = null;
    }

    /**
     * Only steps 1 and 2 act: step 1 asks the view to refresh tasks, step 2 to refresh data. Any
     * other step, or a completed guide, does nothing.
     */
    private void runGuideStep() {
        if (!GuideManager.getInstance().isCompleted()) {
            int step = GuideManager.getInstance().getGuideStep();
            switch (step) {
                case 1:
                    getView().refreshTasks();
                    break;
                case 2:
                    getView().refreshData();
                    break;
            }
        }
    }

    private void registerGuide() {
        // A completed guide never gets a listener, so onGuideChanged then never fires.
        if (!GuideManager.getInstance().isCompleted()) {
            GuideManager.getInstance().addListener(guideListener);
        }
    }

    void onGuideChanged(int status) {
        runGuideStep();
    }

    @Override
    public void onResume() {
    }

    private void syncCommentedTask() {
        // Two outcomes. With demo mode off and no server comments, slot 0 of commentedPractices
        // gets a demo entry built by DemoDanmakuManager. With server comments present, or demo
        // already on, demo mode is switched on instead. TaskListCallback sets commentedPractices
        // from the response before refreshTaskList calls this method.
        if (!DemoDanmakuManager.getInstance().isDemoEnabled() && !hasCommentedTasks()) {
            //如果没有获取过任务列表，new一个新的，如果已经有了，沿用老数据
            if (commentedPractices == null || commentedPractices.length == 0) {
                commentedPractices = new Data.TodayTaskInfo[1];
            }
            commentedPractices[0] = DemoDanmakuManager.getInstance().buildTodayTaskInfo();
        } else {
            DemoDanmakuManager.getInstance().setDemoEnabled(true);
        }
    }


    void onPermissionResult(Boolean result) {
        // RxPermissions emits true only when every requested permission is granted;
        // startAudioPractice checks permissions again before it continues.
        if (result) {
            //权限成功,接着跳转对应录制页面
            startAudioPractice(pendingPermissionTask);
            pendingPermissionTask = null;
        } else {
            //权限失败,弹出提醒
            audioSession = AudioPermissionUtils.createAudioPermissionDialog(getView().getFragment().getActivity());
        }
    }


    private void onSubmitFinished() {
        finishLoading();
    }

    void onPunchCountChanged(Integer count) {
        if (getView() != null) {
            // Badge = the server punch count plus the local record count, for example 12 + 3 = 15.
            getView().showBadgeCount(UserManager.getInstance().getStudent().punchClockCount + count);
        }
    }

    private void submitCapturedAudio(Intent data) {
        // The extra holds the capture info, whose taskData is a serialized TodayTaskInfo that is
        // parsed below.
        CaptureAudioTaskInfo captureInfo = (CaptureAudioTaskInfo) data.getSerializableExtra("BYTE_ARRAY_DATA_KEY");
        // Seconds since the epoch, truncated by integer division (90500 ms gives 90). The same
        // value goes to the local save and to the submit service so that both records match.
        int time = (int) (System.currentTimeMillis() / 1000L);
        Observable.create((Observable.OnSubscribe<Data.TodayTaskInfo>) subscriber -> {
            try {
                // Parsing and both database writes run on the io thread; the submit service is
                // started only after they succeed, in onNext.
                Data.TodayTaskInfo taskInfo = Data.TodayTaskInfo.parseFrom(captureInfo.taskData);
                PracticeRecordManager.getInstance().saveLocalPractice(time, taskInfo.type, taskInfo.taskId, captureInfo.recordedTime);
                PracticeRecordManager.getInstance().savePracticeRecord(captureInfo, taskInfo);
                subscriber.onNext(taskInfo);
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data.TodayTaskInfo>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Data.TodayTaskInfo todayTaskInfo) {
                // Starts the server submission, reloads the punch badge from the updated local
                // record count, then runs the post-submit hook.
                SubmitPracticeRecordService.startPracticeSubmit(todayTaskInfo.taskId, captureInfo.recordedTime, time);
                loadPunchCount();
                onAudioPracticeSubmitted(captureInfo, todayTaskInfo);
            }
        });
    }

    private void handleUploadEvent(UploadEvent event) {
        // Failure marks the current homework as status 3. Success starts uploadVideo with the
        // uploaded file URL. Progress is only logged.
        switch (event.type) {
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.i("上传失败 " + event.errorMessage);
                //上传失败，修改作业状态
                reportTaskStatus("", 3);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.i("上传成功 " + event.url);
                uploadVideo(event.url);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.i("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                break;
        }
    }

    private void onAudioPracticeSubmitted(CaptureAudioTaskInfo captureInfo, Data.TodayTaskInfo submittedTaskInfo) {
    }

    private void reportTaskStatus(final String data, final int status) {
        Observable.create(new Observable.OnSubscribe<Data.TodayTaskInfo>() {

            @Override
            public void call(Subscriber<? super Data.TodayTaskInfo> subscriber) {
                // The status is written on the io thread; the view then jumps to the page of the
                // same task on the main thread.
                HomeworkTaskCache.getInstance().updateStatus(currentPractice.taskId, status);
                subscriber.onNext(currentPractice);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data.TodayTaskInfo>() {

            @Override
            public void onCompleted() {
                // Only onCompleted clears the loading indicator.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Data.TodayTaskInfo todayTaskInfo) {
                //刷新有作业或是上传失败的作业状态
                getView().showPageIndex(todayTaskInfo.taskId);
            }
        });
    }

    private void handleTaskEvent(TaskEvent event) {
        // Both successful submit events run finishLoading, which refreshes the whole screen.
        // Failures are only logged. A play request starts the matching task.
        switch (event.type) {
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SUCCESSED:
                Logger.i("离线提交成功！");
                onSubmitFinished();
                break;
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED:
                Logger.i("离线提交失败！");
                break;
            case TASK_EVENT_TYPE_SUBMIT_FAILED:
                Logger.i("提交失败！");
                break;
            case TASK_EVENT_TYPE_SUBMIT_SUCCESSED:
                Logger.i("上传成功，强制刷新");
                onSubmitFinished();
                break;
            case TASK_EVENT_TYPE_INVOKE_PLAY_TASK:
                handleTaskPlayEvent(event);
                break;
        }
    }

    private void handleTaskPlayEvent(TaskEvent event) {
        //查找对应任务
        TaskV2.MyTask task = findTaskById(event.value);
        routeTask(task);
    }

    private void routeTask(TaskV2.MyTask task) {
        //分发
        if (task == null || task.practice == null) {
            return;
        }
        Data.TodayTaskInfo taskInfo = task.practice;
        // A task whose id is 10086 opens teacher binding; every other task goes through the audio
        // practice flow.
        if (taskInfo.taskId == 10086) {
            //去绑定
            BindTeacherActivity.start();
        } else {
            startAudioPractice(task);
        }
    }

    private void fetchProfile2() {
        // First call builds and registers the request; later calls cancel the pending one and send
        // it again.
        if (profileRequest == null) {
            profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback() {
                public void handleResponse(Student.FetchProfileResp response) {
                    // The student is replaced before loadPunchCount so the badge adds the local
                    // count to the new punchClockCount.
                    UserManager.getInstance().setStudent(response.student);
                    loadPunchCount();
                    int energy = response.student.happiness;
                    StringBuffer buffer = new StringBuffer();
                    String energyStr;
                    // Energy above 10000 is shown through the Txt10Thuans string with energy /
                    // 10000 as a float (25000 gives 2.5). Up to and including 10000 it is shown as
                    // plain digits (9800 gives "9800").
                    if (energy > 10000) {
                        energyStr = getContext().getString(R.string.Txt10Thuans, energy / 10000f);
                    } else {
                        energyStr = buffer.append(energy).toString();
                    }
                    getView().showMessage(energyStr);
                    // The daily task list is fetched only after a successful profile response, so
                    // a failed profile fetch also skips the task list refresh.
                    fetchDailyTasks();
                }

                @Override
                public void onSuccess(Object response) {
                    handleResponse((Student.FetchProfileResp) response);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {

                }
            });
            addRequest(profileRequest);
        } else {
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    private void loadPunchCount() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Counting records touches the database, so it runs on io and the result is
                // handled on the main thread by onPunchCountChanged.
                subscriber.onNext(PracticeRecordManager.getInstance().getRecordCount());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPunchCountChanged);
    }

    private void applyUnlockedDistrict(Concert.unlockedDistrict[] unlockedDistricts) {
        // The last array entry is taken as the highest unlocked district: ids [1, 2, 3] give 3,
        // and an empty array falls back to district 1.
        int maxDistrict = 1;
        if (unlockedDistricts.length > 0) {
            maxDistrict = unlockedDistricts[unlockedDistricts.length - 1].districtId;
        }
        // The district is only set when it changes.
        if (GameResourceManager.getInstance().getCurrentDistrict() != maxDistrict) {
            GameResourceManager.getInstance().setCurrentDistrict(maxDistrict);
        }
    }

    private void fetchTodayTaskRules2() {
        if (todayRulesRequest == null) {
            todayRulesRequest = TaskApiManager.getInstance().fetchTodayTaskRules().setApiRequestCallback(new ApiCallback() {
                public void handleResponse(Task.FetchTodayTaskRuleResp response) {
                    // The rules are handed to TodayTaskManager; a failed fetch keeps the previous
                    // rules.
                    TodayTaskManager.updateRules(response);
                }

                @Override
                public void onSuccess(Object response) {
                    handleResponse((Task.FetchTodayTaskRuleResp) response);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {

                }
            });
            addRequest(todayRulesRequest);
        } else {
            todayRulesRequest.cancel();
        }
        todayRulesRequest.go();
    }

    private void uploadVideo(final String url) {
        // Without a current practice there is no cache entry to update, so the upload result is
        // dropped.
        if (currentPractice != null) {
            Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
                @Override
                public void call(Subscriber<? super VideoHomeWork> subscriber) {
                    // Sets the cached homework to status 1 with the uploaded URL. When the update
                    // fails, the error path only clears the loading indicator.
                    if (HomeworkTaskCache.getInstance().updateStatusAndData(currentPractice.taskId, 1, url)) {
                        subscriber.onNext(HomeworkTaskCache.getInstance().findTask(currentPractice.taskId));
                    } else {
                        subscriber.onError(new NullPointerException());
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VideoHomeWork>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                }

                @Override
                public void onNext(VideoHomeWork videoHomeWork) {
                    // Any earlier upload request is cancelled before the new one replaces it in
                    // uploadRequest.
                    cancelRequest(uploadRequest);
                    uploadRequest = TaskApiManager.getInstance().requestUploadTaskVideo(videoHomeWork.getTaskId(), videoHomeWork.getFilePath(), videoHomeWork.getVideoDuration()).setApiRequestCallback(new ApiCallback() {
                        public void handleResponse(Task.TaskUploadWorkResp response) {
                            markUploadComplete();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            handleResponse((Task.TaskUploadWorkResp) response);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            //失败情况执行普通上报逻辑
                            reportTaskStatus(errorMessage, 4);
                        }
                    }).go();
                    addRequest(uploadRequest);
                }
            });
        }
    }

    private void markUploadComplete() {
        Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
            @Override
            public void call(Subscriber<? super VideoHomeWork> subscriber) {
                //完成上传，删除缓存
                HomeworkTaskCache.getInstance().deleteTask(currentPractice.taskId);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VideoHomeWork>() {


            @Override
            public void onCompleted() {
                hideLoading();
                finishLoading();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(VideoHomeWork term) {
            }
        });
    }

    private void refreshMusician() {
        //按随机音乐家更新标题和图片
        if (taskResponse != null && currentMusicianId != taskResponse.randMusicianId && GameResourceManager.getInstance().isLoaded()) {
            Concert.MusicianInfo targetMusician = null;
            for (Concert.MusicianInfo info : GameResourceManager.getInstance().getMusicians()) {
                if (info.id == taskResponse.randMusicianId) {
                    targetMusician = info;
                    break;
                }
            }
            if (targetMusician != null) {
                currentMusicianId = taskResponse.randMusicianId;
                currentTitle = targetMusician.title;
                // The image name comes from ResourceNames for the new id and replaces the default
                // musician image.
                currentImage = ResourceNames.getInstance().musicianHomeImage(currentMusicianId);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK skips the request-code handling and just refreshes
        // through finishLoading.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 2001 hands the captured video to the homework cache. 2006 submits a captured
                // audio practice. 2008 returns from the intro page and resumes the held practice
                // task.
                case 2001:
                    HomeworkTaskCache.getInstance().handleCapture(data, currentPractice);
                    break;
                case 2006:
                    submitCapturedAudio(data);
                    break;
                case 2008:
                    if (pendingPracticeTask != null) {
                        startAudioPractice(pendingPracticeTask);
                        pendingPracticeTask = null;
                    }
                    break;
            }
        } else {
            finishLoading();
        }
    }

    private void handleActivityPermission() {
        // Created lazily because it needs the fragment's activity, which is available only after
        // the view is attached.
        if (rxPermissions == null) {
            //初始化
            rxPermissions = new RxPermissions(getView().getFragment().getActivity());
        }
        //顺序提交权限
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onPermissionResult);
    }

    private boolean loadIntroFlag(String key) {
        // Missing keys read as false, so each intro is shown on first use.
        return PreferenceHelper.getInstance().getBoolean(key, false);
    }

    private void saveIntroFlag(String key, boolean flag) {
        // The write runs on io; nothing is emitted and the subscriber ignores the result.
        Observable.create((Observable.OnSubscribe<Void>) subscriber -> PreferenceHelper.getInstance().putBoolean(key, flag))
                .compose(SchedulerTransformers.<Void>ioMainTransformer()).subscribe();
    }

    private void startAudioPractice(TaskV2.MyTask task) {
        if (AudioPermissionUtils.hasAudioPermissions(getView().getFragment().getActivity())) {
            // Leaving for practice clears the loaded flag, so refreshAll skips stage and profile
            // fetches until finishLoading runs again after the result.
            setTasksLoaded(false);
            //权限通过，判断任务跳转
            String subTitle;
            // Practice type 4 uses the free-practice intro flag and the musician title as
            // subtitle. Other types use the task intro flag and the name looked up from
            // task.job.bookId, so those tasks need a job.
            if (task.practice.type == 4) {
                //没展示过，展示，展示过，跳过
                if (!freePracticeIntroShown) {
                    //先展示引导页
                    freePracticeIntroShown = true;
                    saveIntroFlag("FREE_PRACTICE_INTRO_SHOW_KEY", freePracticeIntroShown);
                    WebViewActivity.startForResult(getView().getFragment(), "http://mt.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    pendingPracticeTask = task;
                    return;
                }
                subTitle = currentTitle;
            } else {
                if (!taskPracticeIntroShown) {
                    //先展示引导页
                    taskPracticeIntroShown = true;
                    saveIntroFlag("TASK_PRACTICE_INTRO_SHOW_KEY", taskPracticeIntroShown);
                    WebViewActivity.startForResult(getView().getFragment(), "http://mt.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    pendingPracticeTask = task;
                    return;
                }
                subTitle = TodayTaskHelper.getTaskName(task.job.bookId);
            }
            AudioPracticeActivity.start(getView().getFragment(), task, subTitle);
        } else {
            // The task is kept so that a granted permission can restart this method with it.
            pendingPermissionTask = task;
            //权限不通过，需再次请求权限
            handleActivityPermission();
        }
    }

    /**
     * Called on the io thread by loadIntroFlags. It only assigns the three fields and emits
     * nothing, so the subscription never receives values.
     */
    void applyIntroFlags(Subscriber<? super Boolean> subscriber) {
        freePracticeIntroShown = loadIntroFlag("FREE_PRACTICE_INTRO_SHOW_KEY");
        taskPracticeIntroShown = loadIntroFlag("TASK_PRACTICE_INTRO_SHOW_KEY");
        videoRecordIntroShown = loadIntroFlag("VIDEO_RECORD_INTRO_SHOW_KEY");
    }

    private void loadIntroFlags() {
        Observable.create((Observable.OnSubscribe<Boolean>) this::applyIntroFlags).compose(SchedulerTransformers.<Boolean>ioMainTransformer()).subscribe();
    }

    public void fetchDistricts() {
        // Unlike the other fetchers, an existing district request is sent again without being
        // cancelled first.
        if (districtRequest == null) {
            districtRequest = ConcertApiManager.getInstance().districtList().setApiRequestCallback(new ApiCallback() {
                public void handleResponse(Concert.districtListResp response) {
                    districtList = response;
                    applyUnlockedDistrict(response.districtInfo);
                }

                @Override
                public void onSuccess(Object object) {
                    handleResponse((Concert.districtListResp) object);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // Only failure clears loading here; success stores the list and applies the
                    // unlocked district.
                    hideLoading();
                }
            });
            addRequest(districtRequest);
        }
        districtRequest.go();
    }

    public void onSystemTaskSelected(Data.SystemTaskInfo info) {
        openSystemTask(info);
    }

    private void openSystemTask(Data.SystemTaskInfo info) {
        dispatchSystemTask(info);
    }

    public void onTaskSelected(TaskV2.MyTask task) {
        routeTask(task);
    }

    public void fetchDailyTasks() {
        if (dailyTasksRequest == null) {
            // TaskListCallback reorders the response off the main thread and passes the list back
            // through refreshTaskList.
            dailyTasksRequest = TaskApiManager.getInstance().fetechDailyTasksV2().setApiRequestCallback(new TaskListCallback(this));
            addRequest(dailyTasksRequest);
        } else {
            dailyTasksRequest.cancel();
        }
        dailyTasksRequest.go();
    }

    public void fetchStageTasks() {
        if (stageTasksRequest == null) {
            stageTasksRequest = TaskApiManager.getInstance().fetechStageTasks()
                    .setApiRequestCallback(new ApiCallback() {
                        public void handleResponse(Task.FetchStageTaskResp response) {
                            // The response is dropped when no view is attached.
                            if (view != null) {
                                // inuse turns true when any stage task has reached its
                                // requirement. Related ids above 0 from those tasks are collected.
                                // For example, tasks at 3/3 with related id 7, 1/5 with 9, and 2/2
                                // with 0 give inuse true and ids [7].
                                boolean inuse = false;
                                relatedTaskIds.clear();
                                for (Data.SystemTaskInfo task : response.tasklist) {
                                    if (task.currentCompletion >= task.requirement) {
                                        inuse = true;
                                        if (task.relatedTaskId > 0) {
                                            relatedTaskIds.add(task.relatedTaskId);
                                        }
                                    }
                                }
                                getView().setLoadingVisible(inuse);
                                getView().showSystemTasks(Arrays.asList(response.tasklist));
                                getView().showCompletedTaskIds(relatedTaskIds);
                            }
                        }

                        @Override
                        public void onSuccess(Object object) {
                            handleResponse((Task.FetchStageTaskResp) object);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {

                        }
                    });
            addRequest(stageTasksRequest);
        } else {
            stageTasksRequest.cancel();
        }
        stageTasksRequest.go();
    }

    @Override
    public void onLoadRules() {
        fetchTodayTaskRules2();
    }

    /**
     * Synchronized because the loaded flag is set both from UI callbacks and from
     * startAudioPractice.
     */
    private synchronized void setTasksLoaded(boolean flag) {
        this.tasksLoaded = flag;
    }

    public void handleSystemTask(Data.SystemTaskInfo task) {
        completeSystemTask(task);
    }

    //完成系统任务
    private void completeSystemTask(final Data.SystemTaskInfo task) {
        //如果当前完成数量 >= requireCount，走完成接口，否则走跳转操作
        if (task.currentCompletion >= task.requirement) {
            // A stage task that reached its requirement is claimed from the server. Otherwise
            // dispatchSystemTask opens the screen that helps complete it.
            showLoading();
            TaskApiManager.getInstance().requestCompleteTask(task.taskId).setApiRequestCallback(new ApiCallback() {
                public void handleResponse(Task.CompleteStageTaskResp response) {
                    hideLoading();
                    getView().showStageTaskResult(response);
                    //更新自己
                    fetchStageTasks();
                    fetchProfile2();
                }

                @Override
                public void onSuccess(Object object) {
                    handleResponse((Task.CompleteStageTaskResp) object);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    hideLoading();
                    showToast(errorMessage);
                }
            }).go();
        } else {
            dispatchSystemTask(task);
        }
    }

    private void dispatchSystemTask(Data.SystemTaskInfo task) {
        //分类走跳转处理
        if (task.condition == 5) {
            BindTeacherActivity.start();
        } else if (task.condition == 6) {
            BuyDanmakuActivity.initExtras();
        } else if (task.condition == 3) {
            getView().showEmptyState();
        } else {
            //走任务分发，这里的related id是MyTask里对应的ID
            TaskV2.MyTask targetTask = findTaskById(task.relatedTaskId);
            routeTask(targetTask);
        }
    }

    private TaskV2.MyTask findTaskById(final int id) {
        TaskV2.MyTask targetTask = null;
        for (TaskV2.MyTask task : tasks) {
            // Matches either the practice task id or the job task id; the first match in list
            // order wins. Every listed task must have a non-null practice.
            if (task.practice.taskId == id || (task.job != null && task.job.taskId == id)) {
                targetTask = task;
                break;
            }
        }
        return targetTask;
    }

    public TaskV2.FetchMyTaskResp buildFetchResponse() {
        TaskV2.FetchMyTaskResp resp = new TaskV2.FetchMyTaskResp();
        // Only the commented entries are filled in; every other field keeps the default of a new
        // response.
        resp.commented = commentedPractices;
        return resp;
    }

    public boolean hasCommentedTasks() {
        return commentedPractices != null && commentedPractices.length != 0;
    }

    public void onEventMainThread(GameEvent redundant) {
        switch (redundant.type) {
            case GAME_EVENT_TYPE_DISTRICT_CHANGED:
                // A district change clears the background's next-fetch time, then fetches the
                // background.
                BackgroundManager.getInstance().clearNextFetchTime();
                BackgroundManager.getInstance().fetchBackground();
                break;
        }

    }

    public void onEventMainThread(UploadEvent event) {
        // Upload events from other presenters carry a different requestId and are ignored.
        if (event.requestId == ownerId) {
            handleUploadEvent(event);
        }
    }

    public void onEventMainThread(TaskEvent event) {
        handleTaskEvent(event);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // The references are dropped and the presenter is unregistered from EventBus so no more
        // events reach it after destruction.
        super.onDestroy();
        audioSession = null;
        unregisterGuide();
        rxPermissions = null;
        EventBus.getInstance().unregister(this);
    }

    public void clearHandlers() {
        // Recomputes the musician and pushes the current list again without any network request.
        refreshMusician();
        pushTasksToView();
    }

    @Override
    public void refreshAll() {
        BackgroundManager.getInstance().fetchBackground();
        fetchDistricts();
        // Stage tasks and profile are skipped until finishLoading has marked tasks as loaded.
        if (tasksLoaded) {
            fetchStageTasks();
            fetchProfile2();
        }
        runGuideStep();
    }

    private void loadLocalTasks() {
        // The free-practice entry is built synchronously, so it exists before the io work below
        // fills it from the latest record.
        defaultPractice = TodayTaskHelper.createFreePracticeTaskInfo(getContext());
        final TaskV2.MyTask currentTask = new TaskV2.MyTask();
        Observable.create(new Observable.OnSubscribe<PracticeRecord>() {
            @Override
            public void call(Subscriber<? super PracticeRecord> subscriber) {
                HomeworkTaskCache.getInstance().reloadCache();
                subscriber.onNext(PracticeRecordManager.getInstance().getLatestRecord());
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<PracticeRecord>() {

            @Override
            public void onCompleted() {
                // Completion starts the first network refresh and then syncs offline practice
                // records. The error path also refreshes but does not run the sync.
                finishLoading();
                //准备同步离线状态的打卡记录
                PracticeRecordManager.getInstance().syncPractices();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list still gets the plain free-practice task, so the view never
                // stays empty.
                currentTask.practice = defaultPractice;
                tasks.add(currentTask);
                pushTasksToView();
                finishLoading();
            }

            @Override
            public void onNext(PracticeRecord record) {
                if (record != null) {
                    // Only an unexpired record overrides the default practice values; an expired
                    // or missing record leaves the built defaults.
                    if (!TodayTaskHelper.isExpired(record.getTimeStamp())) {
                        defaultPractice.energy = record.getEnergy();
                        defaultPractice.gold = record.getCoins();
                        defaultPractice.stars = record.getStars();
                        defaultPractice.maxGold = record.getMaxGold();
                        defaultPractice.maxStars = record.getMaxStars();
                        defaultPractice.maxEnergy = record.getMaxEnergy();
                        defaultPractice.title = record.getTitle();
                        defaultPractice.exerciseTime = record.getRecordedTime();
                        defaultPractice.description = record.getDescription();
                        defaultPractice.reminder = record.getReminder();
                        defaultPractice.taskId = record.getTaskId();
                    } else {
                        Logger.i("该任务已过期");
                    }
                }
                currentTask.practice = defaultPractice;
                tasks.add(currentTask);
                pushTasksToView();
                //刷新打卡记录
                loadPunchCount();
            }

        });
    }

    private void finishLoading() {
        // The flag must be set before refreshAll so that refreshAll also fetches stage tasks and
        // the profile.
        setTasksLoaded(true);
        refreshAll();
    }

    void refreshTaskList(final List<TaskV2.MyTask> tasks) {
        // The lock on the list keeps the clear-and-refill, musician update and push in one step,
        // so the view never receives a half-filled list.
        synchronized (this.tasks) {
            this.tasks.clear();
            this.tasks.addAll(tasks);
            // The musician is updated before the push so that the view gets the newest title and
            // image with the new list.
            refreshMusician();
            syncCommentedTask();
            pushTasksToView();
        }
    }

    private void pushTasksToView() {
        // The view receives the shared list object itself along with the current musician title,
        // image and id.
        getView().showMyTasks(tasks, currentTitle, currentImage, currentMusicianId);
    }

}
