/*
 * Drives the home screen. It loads today's tasks, stage (system) tasks, the student profile,
 * today's task rules and the district list over the API, merges locally stored practice records
 * into the task list, and sends each task tap to practice, video recording, ebook, comment or
 * teacher-binding screens. The methods share several pieces of state: the shown `tasks` list, the
 * `taskRecords` map keyed by task id, `currentTask` and `pendingTask` for flows that pass through
 * another activity, and three intro flags kept in preferences. Construction loads cached records
 * on an IO thread, and its completion calls requestRefresh, which sets needsRefresh and runs
 * onResume so that every fetch starts. Results come back through onActivityResult and through the
 * EventBus handlers, which are registered in the constructor and unregistered in onDestroy.
 */
package com.caltenor.yuegan.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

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
import com.caltenor.proto.Exercisebook;
import com.caltenor.proto.Student;
import com.caltenor.proto.Task;
import com.caltenor.upload.UploadEvent;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.yuegan.module.task.TaskEvent;
import com.caltenor.yuegan.module.task.audio.AudioRecordActivity;
import com.caltenor.yuegan.module.task.audio.CaptureAudioTaskInfo;
import com.caltenor.yuegan.module.task.video.VideoTaskDescriptionActivity;
import com.caltenor.yuegan.module.video.VideoCommentActivity;
import com.caltenor.yuegan.service.SubmitPracticeRecordService;
import com.caltenor.yuegan.utils.AudioPermissionUtils;
import com.caltenor.yuegan.utils.VideoUtils;
import com.caltenor.yuegan.utils.background.BackgroundManager;
import com.caltenor.yuegan.utils.practice.PracticeRecordManager;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.caltenor.yuegan.utils.task.TodayTaskManager;
import com.caltenor.afdl.utils.PreferenceHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<HomeMainView> {

    /**
     * Each handler is built on first use and then reused. Its fetch method cancels any call still
     * in flight before calling go again, and addRequest registers it with the base presenter only
     * once, at creation.
     */
    ApiRequestHandler profileRequest;
    ApiRequestHandler dailyTasksRequest;
    ApiRequestHandler stageTasksRequest;
    ApiRequestHandler uploadRequest;
    ApiRequestHandler taskRulesRequest;
    /**
     * The same list object is handed to the view. setTasks replaces its contents under its own
     * lock, closing a task removes that entry, and updateTaskProgress edits rows in place.
     */
    private List<Data.TodayTaskInfo> tasks = new ArrayList<>();
    /**
     * Set only on the direct branch of startVideoRecord. uploadVideo, markTaskStatus, finishUpload
     * and the 2001 result case all act on this task.
     */
    private Data.TodayTaskInfo currentTask;
    /**
     * Preference keys that record whether each intro page has been shown. initState reads them at
     * startup and saveBooleanPreference writes them.
     */
    private final static String FREE_PRACTICE_INTRO_SHOW_KEY = "FREE_PRACTICE_INTRO_SHOW_KEY";
    private final static String TASK_PRACTICE_INTRO_SHOW_KEY = "TASK_PRACTICE_INTRO_SHOW_KEY";
    private final static String VIDEO_RECORD_INTRO_SHOW_KEY = "VIDEO_RECORD_INTRO_SHOW_KEY";
    /**
     * Latest practice record per task id. initTaskList and reloadTaskRecords replace it whole on
     * an IO thread, and applyTaskRecords reads it on a computation thread under its lock.
     */
    private SparseArray<PracticeRecord> taskRecords = new SparseArray<>();
    /**
     * Free-practice entry built in initTaskList. It is filled from the latest record when that
     * record has not expired.
     */
    private Data.TodayTaskInfo defaultTask;
    /**
     * Task held while an intro page is open. onActivityResult resumes it for result code 2008
     * (practice) or 2002 (video).
     */
    private Data.TodayTaskInfo pendingTask;
    /**
     * Gates the three fetches in onResume. requestRefresh sets it, and starting a practice clears
     * it.
     */
    private boolean needsRefresh = false;
    /**
     * In-memory copies of the intro flags. They start false and loadIntroFlags fills them
     * asynchronously, so a tap that comes before that load finishes sees false.
     */
    private boolean freePracticeIntroShown = false;
    private boolean taskPracticeIntroShown = false;
    private boolean videoRecordIntroShown = false;
    /**
     * Once districtList holds a response, clearHandlers stops requesting it.
     */
    private ApiRequestHandler districtRequest;
    private Concert.districtListResp districtList;
    private int presenterId;


    public MainPresenter(Context context, HomeMainView view) {
        super(context, view);
        // initTaskList only starts an IO load. Its completion calls requestRefresh, so creating
        // the presenter is enough to trigger the first network refresh.
        initTaskList();
        // Stamped on uploads as their owner. onEventMainThread(UploadEvent) drops events whose
        // requestId differs.
        presenterId = this.hashCode();
        // Registration is what lets the three onEventMainThread overloads receive game, upload and
        // task events.
        EventBus.getInstance().register(this);
        BackgroundManager.getInstance().loadCachedBackground();
        // Reads the three intro flags off the main thread. Until that load finishes they stay
        // false.
        loadIntroFlags();
    }

    /**
     * Fetches the district list until one call has succeeded. The handler is built once; every
     * later call just reissues it while districtList is still null, so a failed attempt is retried
     * on the next onResume.
     */
    public void clearHandlers() {
        if (null == districtList) {
            if (null == districtRequest) {
                districtRequest = ConcertApiManager.getInstance().districtList().setApiRequestCallback(new ApiCallback<Concert.districtListResp>() {
                    @Override
                    public void onSuccess(Concert.districtListResp patData) {
                        // The response is stored first, so later calls skip the request, and then
                        // its last district becomes the current one.
                        districtList = patData;
                        updateUnlockedDistricts(patData.districtInfo);
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // A failure hides any loading indicator and shows the server message.
                        // districtList stays null.
                        hideLoading();
                        showToast(msg);
                    }
                });
                addRequest(districtRequest);
            }
            districtRequest.go();
        }
    }

    /**
     * The current district becomes the last unlocked district's id; an empty array sets 1.
     */
    private void updateUnlockedDistricts(Concert.unlockedDistrict[] districtInfo) {
        if (districtInfo.length > 0) {
            GameResourceManager.getInstance().setCurrentDistrict(districtInfo[districtInfo.length - 1].districtId);
        } else {
            GameResourceManager.getInstance().setCurrentDistrict(1);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * The background and the district check run on every resume. The three fetches run only when
     * needsRefresh is set. The flag is not reset here, so once it is true every later resume
     * refetches until startPractice clears it.
     */
    @Override
    public void onResume() {
        BackgroundManager.getInstance().fetchBackground();
        clearHandlers();
        if (needsRefresh) {
            fetchDailyTasks();
            fetchStageTasks();
            refreshProfile();
        }
    }

    @Override
    public void onCreate() {
        // Rules are fetched once for each onCreate. The response goes straight to
        // TodayTaskManager.updateRules.
        fetchTaskRules();
    }

    @Override
    public void onStop() {

    }

    /**
     * On success the list is rebuilt on a computation thread, merged with local practice records
     * and delivered to setTasks on the main thread. A failure is ignored and the shown list stays
     * as it was.
     */
    public void fetchDailyTasks() {
        if (null == dailyTasksRequest) {
            dailyTasksRequest = TaskApiManager.getInstance().fetechDailyTasks().setApiRequestCallback(new ApiCallback<Task.FetchTodayTaskResp>() {
                @Override
                public void onSuccess(Task.FetchTodayTaskResp data) {
                    Observable.create(new Observable.OnSubscribe<List<Data.TodayTaskInfo>>() {
                        @Override
                        public void call(Subscriber<? super List<Data.TodayTaskInfo>> subscriber) {
                            List<Data.TodayTaskInfo> resultTasks = new ArrayList<Data.TodayTaskInfo>();
                            // free practice tasks go to the top of the list
                            for (Data.TodayTaskInfo info : data.tasklist) {
                                // Each type-4 entry is inserted at index 0, which reverses the
                                // order among them. Input [X(2), A(4), B(4)] gives [A, X] and then
                                // [B, A, X].
                                if (info.type == 4) {
                                    resultTasks.add(0, info);
                                } else {
                                    resultTasks.add(info);
                                }
                            }
                            // A teacherId of 0 adds TodayTaskHelper's default task to the list.
                            if (UserManager.getInstance().getStudent().teacherId == 0) {
                                // The default goes to index 1, just after the first entry: [B, A,
                                // X] becomes [B, default, A, X]. For an empty list min(1, 0) = 0
                                // puts it first, so the insert never goes out of range.
                                resultTasks.add(Math.min(1, resultTasks.size()), TodayTaskHelper.createDefaultTaskInfo());
                            }
                            // Overwrites progress fields on these TodayTaskInfo objects from the
                            // stored records before the list reaches the main thread.
                            applyTaskRecords(resultTasks);
                            subscriber.onNext(resultTasks);
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onTasksLoaded);
                }

                void onTasksLoaded(List<Data.TodayTaskInfo> todayTaskInfos) {
                    setTasks(todayTaskInfos);
                }

                @Override
                public void onFailure(int errCode, String msg) {

                }
            });
            addRequest(dailyTasksRequest);
        } else {
            // A handler that already exists is cancelled and then reissued. Overlapping refreshes
            // therefore leave one call in flight.
            dailyTasksRequest.cancel();
        }
        dailyTasksRequest.go();
    }

    /**
     * The result is shown only while a view is attached. Before the list is shown, the tasks are
     * scanned for any entry that has met its requirement.
     */
    public void fetchStageTasks() {
        if (null == stageTasksRequest) {
            stageTasksRequest = TaskApiManager.getInstance().fetechStageTasks().setApiRequestCallback(new ApiCallback<Task.FetchStageTaskResp>() {
                @Override
                public void onSuccess(Task.FetchStageTaskResp data) {
                    if (view != null) {
                        boolean hasCopleted = false;
                        for (Data.SystemTaskInfo task : data.tasklist) {
                            // Stops at the first met task. For tasks at 2/5 and 3/3 the flag
                            // becomes true at the second one, and that flag is what goes to
                            // setLoading.
                            if (task.currentCompletion >= task.requirement) {
                                hasCopleted = true;
                                break;
                            }
                        }
                        getView().setLoading(hasCopleted);
                        getView().showSystemTasks(Arrays.asList(data.tasklist));
                    }
                }

                @Override
                public void onFailure(int errCode, String msg) {

                }
            });
            addRequest(stageTasksRequest);
        } else {
            stageTasksRequest.cancel();
        }
        stageTasksRequest.go();
    }


    /**
     * The student from the response is stored in UserManager before anything else reads it.
     * refreshPunchClock, startVideoRecord and fetchDailyTasks all read the student from there, so
     * the punch-clock count shown next uses the fresh punchClockCount.
     */
    private void refreshProfile() {
        if (null == profileRequest) {
            profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp data) {
                    UserManager.getInstance().setStudent(data.student);
                    refreshPunchClock();
                    getView().showCompletionCount(data.student.gold, data.student.energy);
                }

                @Override
                public void onFailure(int errCode, String msg) {

                }
            });
            addRequest(profileRequest);
        } else {
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    private void fetchTaskRules() {
        if (null == taskRulesRequest) {
            taskRulesRequest = TaskApiManager.getInstance().fetchTodayTaskRules().setApiRequestCallback(new ApiCallback<Task.FetchTodayTaskRuleResp>() {
                @Override
                public void onSuccess(Task.FetchTodayTaskRuleResp data) {
                    TodayTaskManager.updateRules(data);
                }

                @Override
                public void onFailure(int errCode, String msg) {

                }
            });
            addRequest(taskRulesRequest);
        } else {
            taskRulesRequest.cancel();
        }
        taskRulesRequest.go();
    }

    /**
     * The value shown is the server punchClockCount plus the local record count. For example, 10
     * from the profile and 3 local records shows 13. Nothing happens when no view is attached.
     */
    void updatePunchClockCount(Integer integer) {
        if (null != getView()) {
            getView().showHappiness(UserManager.getInstance().getStudent().punchClockCount + integer);
        }
    }

    /**
     * Copies into the existing list instead of swapping the reference, so the view's reference
     * keeps showing current data. The lock guards against updateTaskProgress editing it at the
     * same moment.
     */
    private void setTasks(List<Data.TodayTaskInfo> tasks) {
        synchronized (this.tasks) {
            this.tasks.clear();
            this.tasks.addAll(tasks);
            getView().showTodayTasks(this.tasks);
        }
    }

    /**
     * Runs the first today-task whose id equals the system task's relatedTaskId, using the action
     * TodayTaskHelper derives for it. When no task matches, routeSystemTask decides instead.
     */
    private void startRelatedTask(Data.SystemTaskInfo info) {
        boolean hasFoundTask = false;
        for (Data.TodayTaskInfo task : tasks) {
            if (task.taskId == info.relatedTaskId) {
                performTaskAction(TodayTaskHelper.getTaskAction(task), task);
                hasFoundTask = true;
                break;
            }
        }
        if (!hasFoundTask) {
            routeSystemTask(info);
        }
    }

    /**
     * Several actions share each handler. The five practice variants all go to startPractice, and
     * both video variants go to startVideoRecord.
     */
    private void performTaskAction(TaskAction action, final Data.TodayTaskInfo info) {
        switch (action) {
            case TASK_ACTION_START_FREE_PRACTICE:
            case TASK_ACTION_START_FREE_PRACTICE_NO_REWARD:
            case TASK_ACTION_START_TASK_PRACTICE:
            case TASK_ACTION_START_JOB_PRACTICE_NO_REWARD:
            case TASK_ACTION_GOON_PRACTICE:
                startPractice(info);
                break;
            case TASK_ACTION_RECORD_VIDEO_FOR_TASK:
            case TASK_ACTION_GOON_FOR_VIDEO_PRACTICE:
                startVideoRecord(info);
                break;
            case TASK_ACTION_CLOSE_TASK:
                // The close request is sent without waiting for its reply. The entry is removed
                // and the view is redrawn at once.
                addRequest(TaskApiManager.getInstance().closeTask(info.taskId).go());
                tasks.remove(info);
                getView().showTodayTasks(tasks);
                break;
            case TASK_ACTION_VIEW_EBOOK:
                // Builds a minimal ExerciseBook carrying only the id and title taken from the
                // task.
                Exercisebook.ExerciseBook book = new Exercisebook.ExerciseBook();
                book.eId = info.bookId;
                book.title = info.title;
                ExericsBookDetailActivity.launch(book);
                break;
            case TASK_ACTION_VIEW_TEACHER_COMMENT:
                VideoCommentActivity.start(info.videoId,info.stuVideo);
                break;
            case TASK_ACTION_BIND_TEACHER_TASK:
                BindTeacherActivity.start();
                break;
        }
    }


    /**
     * A student whose comment count is 0 is sent to BuyDanmakuActivity.initExtras and no recording
     * starts. Without record permissions the call does nothing.
     */
    private void startVideoRecord(final Data.TodayTaskInfo info) {
        if (UserManager.getInstance().getStudent().comment == 0) {
            BuyDanmakuActivity.initExtras();
            return;
        }
        if (VideoUtils.hasRecordPermissions(getView().getFragment().getActivity())) {
            // the intro page is shown once, the task starts after it returns
            if (!videoRecordIntroShown) {
                // The flag is set and saved before the intro page opens. When result code 2002
                // calls this method again it takes the else branch, so the intro opens only once.
                videoRecordIntroShown = true;
                saveBooleanPreference(VIDEO_RECORD_INTRO_SHOW_KEY, videoRecordIntroShown);
                WebViewActivity.startForResult(getView().getFragment(), "http://mt.app.example/h5/record_intro.html?isrecord=1", "", 2002);
                pendingTask = info;
            } else {
                // currentTask is set only here. Later upload events and result code 2001 attach
                // their data to this task.
                currentTask = info;
                VideoTaskDescriptionActivity.start(getView().getFragment(), info);
            }
        }
    }

    /**
     * Without audio permissions nothing happens. needsRefresh is cleared before any screen opens,
     * so a plain resume afterwards does not refetch.
     */
    private void startPractice(final Data.TodayTaskInfo info) {
        if (AudioPermissionUtils.hasAudioPermissions(getView().getFragment().getActivity())) {
            setNeedsRefresh(false);
            // Type 4 uses the free-practice intro flag and every other type uses the task-practice
            // flag. Both open the same page under code 2008, and the flag is saved before the page
            // opens.
            if (info.type == 4) {
                if (!freePracticeIntroShown) {
                    freePracticeIntroShown = true;
                    saveBooleanPreference(FREE_PRACTICE_INTRO_SHOW_KEY, freePracticeIntroShown);
                    WebViewActivity.startForResult(getView().getFragment(), "http://mt.app.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    pendingTask = info;
                    // Returns early so the recorder waits for the intro result. onActivityResult
                    // then calls this method again with pendingTask, and the flag, now true, skips
                    // straight to AudioRecordActivity.
                    return;
                }
            } else {
                if (!taskPracticeIntroShown) {
                    taskPracticeIntroShown = true;
                    saveBooleanPreference(TASK_PRACTICE_INTRO_SHOW_KEY, taskPracticeIntroShown);
                    WebViewActivity.startForResult(getView().getFragment(), "http://mt.app.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    pendingTask = info;
                    return;
                }
            }
            AudioRecordActivity.start(getView().getFragment(), info);
        }
    }

    /**
     * Entry points the view calls. Each forwards to its private handler.
     */
    public void onSystemTaskClick(Data.SystemTaskInfo task) {
        startRelatedTask(task);
    }

    public void onTaskAction(TaskAction action, Data.TodayTaskInfo info) {
        performTaskAction(action, info);
    }

    public void onSystemTaskComplete(Data.SystemTaskInfo info) {
        completeSystemTask(info);
    }


    /**
     * Called with the URL of a finished upload. On an IO thread the cached homework for
     * currentTask gets status 1 and the URL. If that update succeeded, the cached entry is
     * emitted, and on the main thread its task id, file path and duration are sent to the server.
     * Nothing happens while currentTask is null.
     */
    private void uploadVideo(final String id) {
        if (null != currentTask) {
            Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
                @Override
                public void call(Subscriber<? super VideoHomeWork> subscriber) {
                    boolean hasUpdated = HomeworkTaskCache.getInstance().updateStatusAndData(currentTask.taskId, 1, id);
                    if (hasUpdated) {
                        subscriber.onNext(HomeworkTaskCache.getInstance().findTask(currentTask.taskId));
                    } else {
                        // A failed cache update makes the subscriber hide the loading indicator,
                        // and no server request is made.
                        subscriber.onError(new NullPointerException());
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VideoHomeWork>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                        }

                        @Override
                        public void onNext(VideoHomeWork data) {
                            // Cancels any earlier upload call before a new one replaces the
                            // handler.
                            cancelRequest(uploadRequest);
                            uploadRequest = TaskApiManager.getInstance()
                                    .requestUploadTaskVideo(data.getTaskId(), data.getFilePath(), data.getVideoDuration())
                                    .setApiRequestCallback(new ApiCallback<Task.TaskUploadWorkResp>() {
                                        @Override
                                        public void onSuccess(Task.TaskUploadWorkResp resp) {
                                            // Server success deletes the cached homework and
                                            // refreshes. Server failure passes status 4 to
                                            // markTaskStatus.
                                            finishUpload();
                                        }

                                        @Override
                                        public void onFailure(int i, String s) {
                                            markTaskStatus(s, 4);
                                        }
                                    }).go();
                            addRequest(uploadRequest);
                        }
                    });
        }

    }

    /**
     * A failed upload passes status 3 to markTaskStatus. A successful one passes its URL to
     * uploadVideo. Progress events are only logged.
     */
    private void handleUploadEvent(UploadEvent event) {
        switch (event.type) {
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.i("上传失败 " + event.errorMessage);
                markTaskStatus("", 3);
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

    /**
     * Writes the status into the cache for currentTask on an IO thread. On the main thread it then
     * shows earned coins for that task id, and completion hides the loading indicator.
     */
    private void markTaskStatus(String error, final int status) {
        Observable.create(new Observable.OnSubscribe<Data.TodayTaskInfo>() {
            @Override
            public void call(Subscriber<? super Data.TodayTaskInfo> subscriber) {
                HomeworkTaskCache.getInstance().updateStatus(currentTask.taskId, status);
                subscriber.onNext(currentTask);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data.TodayTaskInfo>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Data.TodayTaskInfo data) {
                        getView().showEarnedCoins(data.taskId);
                    }
                });
    }

    /**
     * Both submit successes, online and offline, reload the practice records and refresh. Both
     * failures are only logged. The play event runs the task whose id is in the event value.
     */
    private void handleTaskEvent(TaskEvent event) {
        switch (event.type) {
            case TASK_EVENT_TYPE_SUBMIT_FAILED:
                Logger.i("提交失败！");
                break;
            case TASK_EVENT_TYPE_SUBMIT_SUCCESSED:
                Logger.i("上传成功，强制刷新");
                reloadTaskRecords();
                break;
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED:
                Logger.i("离线提交失败！");
                break;
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SUCCESSED:
                Logger.i("离线提交成功！");
                reloadTaskRecords();
                break;
            case TASK_EVENT_TYPE_INVOKE_PLAY_TASK:
                startPlayTask(event);
                break;
        }
    }

    /**
     * Runs the first task with the given id using its derived action. An id that is not in the
     * list does nothing.
     */
    private void startPlayTask(TaskEvent event) {
        final int taskId = event.value;
        for (Data.TodayTaskInfo info : tasks) {
            if (info.taskId == taskId) {
                performTaskAction(TodayTaskHelper.getTaskAction(info), info);
                break;
            }
        }
    }

    /**
     * The free-practice default is built synchronously. The record map, the homework cache and the
     * latest record are then loaded on an IO thread. On the main thread the default is appended to
     * the list and shown, and completion triggers requestRefresh. Because observeOn and
     * subscribeOn are independent, their order here does not change which thread does the work.
     */
    private void initTaskList() {
        defaultTask = TodayTaskHelper.createFreePracticeTaskInfo(getContext());
        Observable.create(new Observable.OnSubscribe<PracticeRecord>() {
            @Override
            public void call(Subscriber<? super PracticeRecord> subscriber) {
                taskRecords = PracticeRecordManager.getInstance().getRecordMap();
                HomeworkTaskCache.getInstance().reloadCache();
                subscriber.onNext(PracticeRecordManager.getInstance().getLatestRecord());
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PracticeRecord>() {
                    @Override
                    public void onCompleted() {
                        requestRefresh();
                        PracticeRecordManager.getInstance().syncPractices();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If loading fails the default task is still shown, with no restored
                        // progress, and a refresh is still requested.
                        tasks.add(defaultTask);
                        getView().showTodayTasks(tasks);
                        requestRefresh();
                        PracticeRecordManager.getInstance().syncPractices();
                    }

                    @Override
                    public void onNext(PracticeRecord record) {
                        // The latest record may be null. The default task is still added in that
                        // case, just without restored values.
                        if (null != record) {
                            // restore the progress of the latest free practice unless it is expired
                            if (!TodayTaskHelper.isExpired(record.getTimeStamp())) {
                                defaultTask.energy = record.getEnergy();
                                defaultTask.gold = record.getCoins();
                                defaultTask.stars = record.getStars();
                                defaultTask.maxGold = record.getMaxGold();
                                defaultTask.maxStars = record.getMaxStars();
                                defaultTask.maxEnergy = record.getMaxEnergy();
                                defaultTask.title = record.getTitle();
                                defaultTask.exerciseTime = record.getRecordedTime();
                                defaultTask.description = record.getDescription();
                                defaultTask.reminder = record.getReminder();
                                // The task id is copied too, so records later looked up by id in
                                // applyTaskRecords match this entry.
                                defaultTask.taskId = record.getTaskId();
                            } else {
                                Logger.i("该任务已过期");
                            }
                        }
                        tasks.add(defaultTask);
                        getView().showTodayTasks(tasks);
                        PracticeRecordManager.getInstance().syncPractices();
                        refreshPunchClock();
                    }
                });
    }

    /**
     * For each task with a stored record, the stars, energy, gold and exercise time are replaced
     * by the record's values. Tasks with no record keep their server values, and an empty map
     * skips the loop entirely.
     */
    private void applyTaskRecords(List<Data.TodayTaskInfo> resultTasks) {
        synchronized (this.taskRecords) {
            if (taskRecords.size() != 0) {
                for (Data.TodayTaskInfo info : resultTasks) {
                    PracticeRecord record = taskRecords.get(info.taskId);
                    if (null != record) {
                        info.stars = record.getStars();
                        info.energy = record.getEnergy();
                        info.gold = record.getCoins();
                        info.exerciseTime = record.getRecordedTime();
                    }
                }
            }
        }
    }

    /**
     * Writes the preference on an IO thread. The source performs the write and emits nothing;
     * subscribe only starts it.
     */
    private void saveBooleanPreference(String key, boolean value) {
        Observable.<Boolean>create(subscriber -> PreferenceHelper.getInstance().putBoolean(key, value))
                .compose(SchedulerTransformers.<Boolean>ioMainTransformer())
                .subscribe();
    }

    /**
     * The Subscriber parameter lets loadIntroFlags use this method as an OnSubscribe. Each flag
     * defaults to false when it has never been saved.
     */
    void initState(Subscriber subscriber) {
        freePracticeIntroShown = loadBooleanPreference(FREE_PRACTICE_INTRO_SHOW_KEY);
        taskPracticeIntroShown = loadBooleanPreference(TASK_PRACTICE_INTRO_SHOW_KEY);
        videoRecordIntroShown = loadBooleanPreference(VIDEO_RECORD_INTRO_SHOW_KEY);
    }

    private boolean loadBooleanPreference(String key) {
        return PreferenceHelper.getInstance().getBoolean(key, false);
    }

    /**
     * Only RESULT_OK results reach the switch. 2001 passes the capture data to the homework cache
     * for currentTask, 2008 resumes a pending practice, 2002 resumes a pending video recording,
     * and 2006 submits an audio recording. Any other result code does nothing, and every non-OK
     * result requests a refresh.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    HomeworkTaskCache.getInstance().handleCapture(data, currentTask);
                    break;
                case 2008:
                    if (null != pendingTask) {
                        startPractice(pendingTask);
                        // Cleared after the retry so a later practice result does not start this
                        // task again.
                        pendingTask = null;
                    }
                    break;
                case 2002:
                    if (null != pendingTask) {
                        startVideoRecord(pendingTask);
                    }
                    break;
                case 2006:
                    submitAudioRecord(data);
                    break;
            }
        } else {
            requestRefresh();
        }
    }

    private void submitAudioRecord(Intent data) {
        // The extra must hold a CaptureAudioTaskInfo.
        final CaptureAudioTaskInfo audioInfo = (CaptureAudioTaskInfo) data.getSerializableExtra("BYTE_ARRAY_DATA_KEY");
        // The millisecond clock divided by 1000 gives whole seconds. The same value goes to
        // saveLocalPractice and to the submit service, so both share one timestamp.
        final int timestamp = (int) (System.currentTimeMillis() / 1000);
        Observable.create(new Observable.OnSubscribe<Data.TodayTaskInfo>() {
            @Override
            public void call(Subscriber<? super Data.TodayTaskInfo> subscriber) {
                try {
                    // The task travels as serialized bytes and is parsed back here. A parse or
                    // save failure goes to onError, which does nothing, so no submit starts.
                    Data.TodayTaskInfo info = Data.TodayTaskInfo.parseFrom(audioInfo.taskData);
                    PracticeRecordManager.getInstance().saveLocalPractice(timestamp, info.type, info.taskId, audioInfo.recordedTime);
                    PracticeRecordManager.getInstance().savePracticeRecord(audioInfo, info);
                    subscriber.onNext(info);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data.TodayTaskInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Data.TodayTaskInfo info) {
                        // Once the record is saved, the server submit starts with the same task
                        // id, recorded time and timestamp. Then the punch-clock count and the
                        // matching row are updated.
                        SubmitPracticeRecordService.startPracticeSubmit(info.taskId, audioInfo.recordedTime, timestamp);
                        refreshPunchClock();
                        updateTaskProgress(audioInfo, info);
                    }
                });
    }

    /**
     * Synchronized because startPractice and requestRefresh both set the flag.
     */
    private synchronized void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /**
     * Deletes the cached homework for currentTask on an IO thread. Completion then hides loading
     * and requests a refresh so the list reflects the upload.
     */
    private void finishUpload() {
        Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
            @Override
            public void call(Subscriber<? super VideoHomeWork> subscriber) {
                HomeworkTaskCache.getInstance().deleteTask(currentTask.taskId);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoHomeWork>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        requestRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VideoHomeWork data) {

                    }
                });
    }

    /**
     * Sets the flag and calls onResume directly. The background and district checks therefore run
     * as well as the three fetches.
     */
    private void requestRefresh() {
        setNeedsRefresh(true);
        onResume();
    }

    /**
     * A met requirement is claimed through the API. For a requirement of 5, a completion of 5
     * claims it and a completion of 0 routes the user to the task. Values in between, such as 3,
     * do nothing.
     */
    private void completeSystemTask(Data.SystemTaskInfo info) {
        if (info.currentCompletion >= info.requirement) {
            showLoading();
            TaskApiManager.getInstance()
                    .requestCompleteTask(info.taskId)
                    .setApiRequestCallback(new ApiCallback<Task.CompleteStageTaskResp>() {
                        @Override
                        public void onSuccess(Task.CompleteStageTaskResp data) {
                            hideLoading();
                            // After a successful claim the reply is shown and the stage list is
                            // refetched to pick up the new state.
                            getView().showStageCompleted(data);
                            fetchStageTasks();
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            hideLoading();
                            showToast(s);
                        }
                    }).go();

        } else if (info.currentCompletion == 0) {
            routeSystemTask(info);
        }
    }

    /**
     * Conditions 5 and 6 open fixed screens and return. Condition 3 hides today's tasks. Every
     * other condition runs the related today-task if it is in the list, and does nothing
     * otherwise.
     */
    private void routeSystemTask(Data.SystemTaskInfo info) {
        if (info.condition == 5) {
            BindTeacherActivity.start();
            return;
        }
        if (info.condition == 6) {
            BuyDanmakuActivity.initExtras();
            return;
        }
        if (info.condition == 3) {
            getView().hideTodayTasks();
        } else {
            for (Data.TodayTaskInfo task : tasks) {
                if (task.taskId == info.relatedTaskId) {
                    performTaskAction(TodayTaskHelper.getTaskAction(task), task);
                    break;
                }
            }
        }
    }

    /**
     * Counts the local records on an IO thread and passes the count to updatePunchClockCount on
     * the main thread.
     */
    private void refreshPunchClock() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(PracticeRecordManager.getInstance().getRecordCount());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updatePunchClockCount);
    }

    /**
     * Reloads the record map on an IO thread. A refresh is then requested and practices are synced
     * whether the load completes or fails.
     */
    private void reloadTaskRecords() {
        Observable.create(new Observable.OnSubscribe<PracticeRecord>() {
            @Override
            public void call(Subscriber<? super PracticeRecord> subscriber) {
                // A new map replaces the old one whole; clearing the old one first let a reader
                // on another thread see it half cleared.
                taskRecords = PracticeRecordManager.getInstance().getRecordMap();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<PracticeRecord>() {
            @Override
            public void onCompleted() {
                requestRefresh();
                PracticeRecordManager.getInstance().syncPractices();
            }

            @Override
            public void onError(Throwable e) {
                requestRefresh();
                PracticeRecordManager.getInstance().syncPractices();
            }

            @Override
            public void onNext(PracticeRecord practiceRecord) {

            }
        });
    }

    /**
     * Only the first row with a matching id changes. Stars are set, the recorded amounts and
     * recorded time are added to it, and only that index is redrawn. The tasks lock keeps setTasks
     * from replacing the list during the edit.
     */
    private void updateTaskProgress(CaptureAudioTaskInfo audioInfo, Data.TodayTaskInfo info) {
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                Data.TodayTaskInfo task = tasks.get(i);
                if (task.taskId == info.taskId) {
                    task.stars = audioInfo.stars;
                    task.energy += audioInfo.coins;
                    task.gold += audioInfo.energy;
                    task.exerciseTime += audioInfo.recordedTime;
                    getView().updateTodayTask(i, task);
                    break;
                }
            }
        }
    }

    /**
     * Runs initState on the IO scheduler through the shared transformer. Nothing is emitted;
     * subscribe only starts the load.
     */
    private void loadIntroFlags() {
        Observable.<Boolean>create(this::initState)
                .compose(SchedulerTransformers.<Boolean>ioMainTransformer())
                .subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a presenter whose view is gone.
        EventBus.getInstance().unregister(this);
    }

    /**
     * A district change clears the background's next fetch time and fetches again. Other game
     * event types are ignored.
     */
    public void onEventMainThread(GameEvent event) {
        switch (event.type) {
            case GAME_EVENT_TYPE_DISTRICT_CHANGED:
                BackgroundManager.getInstance().clearNextFetchTime();
                BackgroundManager.getInstance().fetchBackground();
                break;
        }
    }

    public void onEventMainThread(UploadEvent event) {
        // only handle uploads started by this presenter
        if (event.requestId == presenterId) {
            handleUploadEvent(event);
        }
    }

    /**
     * Task events are not filtered by owner, unlike upload events, so every instance handles each
     * one.
     */
    public void onEventMainThread(TaskEvent event) {
        handleTaskEvent(event);
    }
}
