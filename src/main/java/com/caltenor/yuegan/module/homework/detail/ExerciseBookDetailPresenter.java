/*
 * Drives the exercise book detail screen: it fetches the book and its timeline from the server,
 * merges in a locally recorded video task that still awaits upload, and starts and tracks that
 * upload. On construction it reads the book's cached local task on an IO thread, and when that
 * finishes it asks the view to begin refreshing. A captured video passes through createThumbnail,
 * then saveVideoTask, then submitTimeline. Upload progress comes back as VideoTaskSubmitEvent on
 * the event bus, which the presenter listens to from construction until onDestroy.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.content.Context;
import android.content.Intent;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExericseBookApiManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.presenter.ViewPresenter;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.yuegan.service.SubmitVideoTaskService;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.VideoTaskSubmitEvent;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ExerciseBookDetailPresenter extends ViewPresenter<ExerciseBookView> {
    /**
     * Used both as the server fetch key and as the key for looking up the cached local record.
     */
    private int bookId = 0;
    /**
     * Built lazily on the first fetch, registered with addRequest once, and reused by every later
     * refresh.
     */
    private ApiRequestHandler fetchHandler;
    /**
     * The same list instance goes to the view through showBook; mergeTimelines clears and refills
     * it, and saveVideoTask indexes into it and inserts into it.
     */
    private List<Data.BookTimeline> timelines = new ArrayList<>();
    /**
     * Either the cached record or a new record built by saveVideoTask; submitTimeline caches it
     * under the task id.
     */
    private VideoHomeWork localTask;
    /**
     * Taken from the cached record's id; passed to the upload service and used to filter submit
     * events.
     */
    private int localTaskId;

    /**
     * The local load is asynchronous, so pendingTimeline may be set on the IO thread after this
     * constructor returns.
     */
    public ExerciseBookDetailPresenter(Context context, ExerciseBookView views, int bookId) {
        super(context, views);
        this.bookId = bookId;
        loadLocalTask();
        EventBus.getInstance().register(this);
    }

    //保存提交中的本地信息
    private Data.BookTimeline pendingTimeline;
    /**
     * Only mergeTimelines sets this, to true; it gates the automatic resubmission after a fetch.
     */
    private boolean pendingInList=false;

    /**
     * Returns null for a null record. The copy gets disable set to true and eventType set to 1, so
     * it differs from the enabled server entries that mergeTimelines matches on.
     */
    private Data.BookTimeline toTimeline(VideoHomeWork bean) {
        Data.BookTimeline timeline = null;
        if (bean != null) {
            timeline = new Data.BookTimeline();
            timeline.stuVideo = new Data.multimediaDemo();
            timeline.stuVideo.thumbnail = bean.getImagePath();
            timeline.stuVideo.demoPath = bean.getFilePath();
            timeline.title = bean.getTaskInfo().title;
            timeline.gold = bean.getTaskInfo().gold;
            timeline.energy = bean.getTaskInfo().energy;
            timeline.expirationTime = bean.getExpirationTime();
            timeline.eventTime = bean.getTaskInfo().eventTime;
            timeline.stars = bean.getTaskInfo().stars;
            timeline.requirement = bean.getTaskInfo().description;
            timeline.taskId=bean.getTaskInfo().taskId;
            timeline.disable=true;
            timeline.eventType=1;
        }
        return timeline;
    }

    /**
     * Every call runs the same fetch for this book.
     */
    public void refreshBook(int tabIndex) {
        fetchBook();
    }

    /**
     * Example: the server returns [A(task 5), B(task 7, eventType 1, enabled)] and the pending
     * task is 7, so the result is [A, pending, B]. If no server entry matches, the pending entry
     * is left out; if several entries match, it goes before each one.
     */
    private List<Data.BookTimeline> mergeTimelines(Data.BookTimeline[] serverTimeline) {
        timelines.clear();
        if(pendingTimeline!=null){//插入的位置是根据服务器端的列表来判断的
            for (Data.BookTimeline timeline:serverTimeline){
                if(timeline.taskId==pendingTimeline.taskId&&
                        timeline.eventType==1&&
                        !timeline.disable){
                    //插入这个本地位置
                    timelines.add(pendingTimeline);
                    pendingInList=true;
                }
                timelines.add(timeline);
            }
        }else {
            // With nothing pending, the server order is kept as it is.
            timelines.addAll(Arrays.asList(serverTimeline));
        }
        return timelines;
    }

    /**
     * The first call builds the request; later calls only call go() on the same handler, for the
     * same bookId.
     */
    private void fetchBook() {
        if (fetchHandler == null) {
            fetchHandler = ExericseBookApiManager.getInstance().fetchExericseBook(bookId).setApiRequestCallback(new ApiCallback() {
                public void handleResponse(Exercisebook.fetchExerciseBookResp response) {
                    // The merge runs here, so pendingInList is up to date before the resubmit
                    // check below.
                    getView().showBook(response.baseInfo,mergeTimelines(response.tasklist));
                    getView().onRefreshComplete();
                    // 本地任务未在提交中时，重新提交
                    if(pendingInList&&pendingTimeline!=null&&HomeworkTaskCache.getInstance().getTemp(pendingTimeline.taskId)==null)
                        submitTimeline(pendingTimeline);
                }
                @Override
                public void onFailure(int statusCode, String msg) {
                    // On failure the refresh indicator is ended, the server message is shown, and
                    // the list keeps its previous contents.
                    getView().onRefreshComplete();
                    showToast(msg);
                }
                @Override
                public void onSuccess(Object o) {
                    handleResponse((Exercisebook.fetchExerciseBookResp) o);
                }
            });
            addRequest(fetchHandler);
        }
        fetchHandler.go();
    }

    /**
     * The lookup runs on the IO thread through ioMainTransformer, and the result is delivered on
     * the main thread: first to LocalTaskAction, then to LoadCompletedAction. If the lookup
     * throws, IgnoreErrorAction swallows the error, and the completion action, and with it
     * beginRefresh, does not run.
     */
    private void loadLocalTask() {
        Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
            @Override
            public void call(Subscriber<? super VideoHomeWork> subscriber) {
                VideoHomeWork result = HomeworkTaskCache.getInstance().findRecord(bookId);
                if (result != null) {
                    // An expired record is deleted from the cache and emitted as null.
                    if (HomeworkTaskCache.getInstance().isExpired(result.getExpirationTime().intValue())) {
                        HomeworkTaskCache.getInstance().deleteTask(result.getTaskId());
                        result = null;
                    } else {
                        // Assigned before onNext, so pendingTimeline is ready before the
                        // completion action asks for a refresh.
                        pendingTimeline = toTimeline(result);
                    }
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).compose(SchedulerTransformers.<VideoHomeWork>ioMainTransformer())
                .subscribe(LocalTaskAction.create(this), IgnoreErrorAction.getInstance(), LoadCompletedAction.create(this));
    }

    /**
     * A null task leaves localTaskId at its previous value, which starts at 0.
     */
    void setLocalTask(VideoHomeWork task) {
        localTask = task;
        if (localTask != null) {
            localTaskId = localTask.getId();
        }
    }

    void notifyLoadCompleted() {
        getView().beginRefresh();
    }

    /**
     * If the row at timelineIndex has no student video, a new row with the title and task id from
     * the built task info is inserted at that index, pushing the old row down by one. Otherwise
     * the existing row is updated in place. A new local record is then built, the capture result
     * is stored, the upload starts, and the list is redrawn.
     */
    void saveVideoTask(int timelineIndex, Intent intent, String thumbnail) {
        // get throws for an out-of-range index; createThumbnail already filters out an index of
        // -1.
        Data.BookTimeline timeline = timelines.get(timelineIndex);
        if (timeline != null) {
            Data.TodayTaskInfo info = HomeworkTaskCache.getInstance().buildTodayTask(timelines.get(timelineIndex), bookId);
            // This extra key is shared with the fragment and ThumbnailOnSubscribe.
            String demoPath = intent.getStringExtra("com.valnofen.extraoutputfilename");
            if (timeline.stuVideo == null) {
                timeline = new Data.BookTimeline();
                timeline.title = info.title;
                timeline.taskId = info.taskId;
                timeline.stuVideo = new Data.multimediaDemo();
                timeline.eventType = 1;
                timelines.add(timelineIndex, timeline);//刷新UI列表
            }
            timeline.stuVideo.demoPath = demoPath;
            timeline.stuVideo.thumbnail = thumbnail;
            localTask = new VideoHomeWork();
            localTask.setTaskId(timeline.taskId);
            localTask.setBookId(bookId);
            // The task info is kept on the record in protobuf-nano serialized form.
            localTask.setTaskInfoData(MessageNano.toByteArray(info));
            HomeworkTaskCache.getInstance().handleCaptureResult(intent, info, false);//更新本地数据
            //直接提交服务器
            submitTimeline(timeline);
            getView().notifyDataChanged();
        }
    }

    /**
     * The caller must pass a timeline whose stuVideo is not null, because its demoPath is read.
     * The record is cached under the task id before the service starts.
     */
    public void submitTimeline(Data.BookTimeline timeline) {
        //先移动，再提交
        HomeworkTaskCache.getInstance().cacheTemp(timeline.taskId, localTask);
        SubmitVideoTaskService.startSubmit(timeline.taskId, 10, localTaskId, timeline.stuVideo.demoPath);
    }

    /**
     * An index of -1 means no row is pending, so nothing happens. Otherwise the thumbnail is
     * written on the IO thread, and saveVideoTask receives its path on the main thread.
     */
    public void createThumbnail(final Intent intent, Data.BookTimeline timeline, final int index) {
        if(index==-1)
            return;
        Observable.create(ThumbnailOnSubscribe.create(intent)).compose(SchedulerTransformers.<String>ioMainTransformer())
                .subscribe(ThumbnailReadyAction.create(this, index, intent), IgnoreErrorAction.getInstance());

    }

    /**
     * Events whose total differs from localTaskId are ignored. Progress passes elapsed to the
     * view, and failure only redraws the list.
     */
    public void onEventMainThread(VideoTaskSubmitEvent event) {
        if (event.total == localTaskId) {
            switch (event.eventType) {
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_START:
                    getView().notifyUploadStart();
                    break;
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_IN_PROGRESS:
                    getView().notifyItemRangeChanged(localTaskId, event.elapsed);
                    break;
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_SUCCESS:
                    // Cleared before the refetch so that the merge no longer inserts the local
                    // copy.
                    pendingTimeline=null;
                    fetchBook();
                    break;
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE:
                    getView().notifyItemChanged(localTaskId);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the constructor.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }
}
