/*
 * List screen for one exercise book: a pull-to-refresh list with the header above and rows from
 * ExericsBookAdapter. It acts both as the presenter's view and as the adapter's row listener. A
 * row action stores the chosen timeline and index in pendingTimeline and pendingIndex and shows a
 * guide popup, whose callbacks start a capture, start a pick, or clear that pair. The resulting
 * video path is wrapped in an intent and handed to presenter.createThumbnail. Refresh stays
 * disabled until the presenter's local-task load finishes and calls beginRefresh.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.golddialog.Plus2Dialog;
import com.caltenor.yuegan.module.camera.VideoPreviewActivity;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.task.TaskEvent;
import com.caltenor.yuegan.module.task.TaskEventType;
import com.caltenor.yuegan.utils.GuidePopupManager;
import com.caltenor.yuegan.utils.VideoPicker;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.List;

public class ExericsBookFragment extends TBasePtrListViewFragment<ExerciseBookDetailPresenter>
        implements ExerciseBookView,BookTimelineListener, GuidePopupManager.GuideActionListener{
    /**
     * Created in initViews; its book stays null until the first showBook.
     */
    private ExericsBookDetailHeader header;
    private ExericsBookAdapter adapter;
    @Override
    public void loadData() {
        presenter.refreshBook(0);
    }

    /**
     * Undoes the setRefreshEnabled(false) from initViews before posting the refresh.
     */
    @Override
    public void beginRefresh() {
        setRefreshEnabled(true);
        postRefresh();
    }

    /**
     * The id comes from the arguments set by the detail activity; getInt gives 0 if the key is
     * absent.
     */
    @Override
    protected void setupViews() {
        int bookId = getArguments().getInt("REQUEST_INT_TYPE");
        presenter = new ExerciseBookDetailPresenter(getContext(), this, bookId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        GuidePopupManager.getInstance().bind(rootView,this);
    }

    private void initViews(){
        header=new ExericsBookDetailHeader(getContext());
        // The button is visible only after bindBook has seen a positive practiceTaskId, so
        // header.book is set by the time it can be clicked. The task event carries that id, and
        // then the activity closes.
        header.mGoonPracticeBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                SoundEffects.playCommonClick();
                //开始练习
                TaskEvent taskEvent=new TaskEvent();
                taskEvent.type=TaskEventType.TASK_EVENT_TYPE_INVOKE_PLAY_TASK;
                taskEvent.value=header.book.practiceTaskId;
                EventBus.getInstance().post(taskEvent);
                getActivity().finish();
            }
        });
        // The header is added before setAdapter, which older ListView versions require.
        getListView().addHeaderView(header);
        adapter=new ExericsBookAdapter(getContext());
        setAdapter(adapter);
        //题库不需要加载更多
        setLoadMoreEnabled(false);
        setInitialPage(0);
        getListView().setOnItemClickListener(null);
        setRefreshEnabled(false);
        // The adapter routes row record, submit and retake actions to this fragment through this
        // listener.
        adapter.listener = this;
    }

    /**
     * This and the next three notify methods ignore their positions and redraw the whole list.
     */
    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUploadStart() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showBook(Exercisebook.ExerciseBookBase book, List<Data.BookTimeline> timelines) {
        //更新其他状态
        adapter.placeholderPath = book.teacherAvatar;
        header.bindBook(book);
        adapter.setData(timelines);
    }

    /**
     * The row waiting for a video and its list index. Cancel and failed capture or pick set the
     * index to -1, which createThumbnail treats as nothing to do.
     */
    private Data.BookTimeline pendingTimeline;
    private int pendingIndex;
    @Override
    public void onSelectVideo() {
        // videoHelper is replaced so that onActivityResult forwards the picker's result to it.
        videoHelper= VideoPicker.pickVideo(this, ExerciseBookCallback.create(this));
    }

    @Override
    public void onCancelRecord() {
        pendingTimeline=null;
        pendingIndex=-1;
    }

    @Override
    public void onTakeVideo() {
        initFooter();
    }

    @Override
    public void onRecord(Data.BookTimeline entity, int index) {
        // A student comment value of 0 calls BuyDanmakuActivity.initExtras instead of going on;
        // onSubmit and onRetake use the same check.
        if(UserManager.getInstance().getStudent().comment==0){
            BuyDanmakuActivity.initExtras();
        }else {
            pendingTimeline=entity;
            pendingIndex=index;
            GuidePopupManager.getInstance().show();
        }
    }

    @Override
    public void onSubmit(Data.BookTimeline timeline, int index) {
        if(UserManager.getInstance().getStudent().comment==0){
            BuyDanmakuActivity.initExtras();
        }else {
            presenter.submitTimeline(timeline);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * The retake goes ahead only after confirmation in the dialog, and BookTimelineTask receives
     * this fragment with the row and its index.
     */
    @Override
    public void onRetake(Data.BookTimeline timeline, int index) {
        if(UserManager.getInstance().getStudent().comment==0){
            BuyDanmakuActivity.initExtras();
        }else {
            //提示当前的视频将被删除
            new Plus2Dialog.Plus2DialogBuilder(getActivity())
                    .setPlusBackground(R.drawable.alert_btn_bg)
                    .setMessage(getString(R.string.TxtTaskRetakeAlert))
                    .setListener(BookTimelineTask.create(this,timeline,index))
                    .create()
                    .show();
        }
    }

    /*-------------------------------------视频拍摄和选择-------------------------------------*/
    private VideoPicker.ActivityResultHandler videoHelper;
    /**
     * The capture result arrives at videoCallback through videoHelper.onActivityResult.
     */
    private void initFooter(){
        videoHelper=VideoPicker.startCapture(this,videoCallback);
    }

    /**
     * On success the path is wrapped under the extra key that the presenter and
     * ThumbnailOnSubscribe read.
     */
    private VideoPicker.PickCallback videoCallback = new VideoPicker.PickCallback() {
        @Override
        public void onResult(boolean success, String videoPath) {
            if (success) {
                Intent intent = new Intent();
                intent.putExtra("com.valnofen.extraoutputfilename", videoPath);
                presenter.createThumbnail(intent,pendingTimeline,pendingIndex);
            } else {
                pendingTimeline=null;
                pendingIndex=-1;
            }
        }
    };

    /**
     * A picked video is first shown in the preview screen; a confirmed preview comes back through
     * onActivityResult.
     */
    void onVideoPicked(boolean success, String videoPath) {
        if (success) {
            VideoPreviewActivity.launch(this, videoPath);
        } else {
            pendingTimeline=null;
            pendingIndex=-1;
        }
    }

    /**
     * Same as onRecord, but without the comment check.
     */
    void recordTimeline(Data.BookTimeline timeline,int index){
        pendingTimeline=timeline;
        pendingIndex=index;
        GuidePopupManager.getInstance().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper sees every result first, then the preview result is handled.
        if(videoHelper!=null)
            videoHelper.onActivityResult(requestCode, resultCode, data);
        // 视频预览确认后的返回结果
        if (requestCode == 2009) {
            if (resultCode == Activity.RESULT_OK) {
                // The preview returns the path under REQUEST_STRING_TYPE, and it is rewrapped
                // under the key that createThumbnail expects.
                String demoPath = data.getStringExtra("REQUEST_STRING_TYPE");
                Intent intent=new Intent();
                intent.putExtra("com.valnofen.extraoutputfilename", demoPath);
                presenter.createThumbnail(intent,pendingTimeline,pendingIndex);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also resets the shared GuidePopupManager that initData bound to this fragment's root
        // view.
        videoCallback=null;videoHelper=null;GuidePopupManager.getInstance().reset();
    }

}
