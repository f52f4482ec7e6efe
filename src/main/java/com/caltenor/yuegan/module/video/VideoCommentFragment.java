/*
 * Shows a video with its time-stamped comments. The fragment owns the player widget, seek bar,
 * time labels and comment list, while a VideoCommentPresenter drives playback and calls back
 * through VideoCommentView to update them. Arguments give a request type, passed to the presenter
 * as its video id, and a serialized demo whose demoPath is the video source. Tapping a row or its
 * audio seeks the video to that comment's second, and the presenter in turn focuses rows as
 * playback reaches them.
 */
package com.caltenor.yuegan.module.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.ui.views.VideoCommentRewardView;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class VideoCommentFragment extends TBaseFragment<VideoCommentPresenter> implements VideoCommentAdapter.CommentClickListener, VideoCommentView {

    @BindView(R.id.ijkVideoView)
    IjkVideoView mIjkVideoView;
    @BindView(R.id.backBtn)
    ImageView mBackBtn;
    @BindView(R.id.playBtn)
    ImageView mPlayBtn;
    @BindView(R.id.playing_time)
    TextView mPlayingTime;
    @BindView(R.id.total_duration)
    TextView mTotalDuration;
    @BindView(R.id.paly_seek)
    SeekBar mPalySeek;
    @BindView(R.id.commentListView)
    ListView mCommentListView;
    /**
     * Filled by readArguments and handed to the presenter as its videoId; -1 until then.
     */
    private int requestType = -1;
    private Data.multimediaDemo demo;
    private VideoCommentAdapter adapter;
    private VideoCommentRewardView rewardView;
    /**
     * Only onStopTrackingTouch acts, so the video seeks once when the finger lifts rather than at
     * every step of a drag; setProgress calls from setPlayProgress do nothing here because
     * onProgressChanged is empty.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            presenter.seekTo(seekBar.getProgress());
        }
    };

    @OnClick({R.id.backBtn, R.id.playBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                SoundEffects.playBtnBack();
                getActivity().finish();
                break;
            // togglePlayback pauses a playing video, and otherwise starts or resumes it.
            case R.id.playBtn:
                //开始或者暂停
                SoundEffects.playCommonClick();
                presenter.togglePlayback();
                break;
            default:
                break;
        }
    }


    private void onDanmakuSelected(Data.Danmaku danmaku) {
    }

    /**
     * Highlights the row, jumps the list to it and seeks the video; videoTime is in seconds, so a
     * comment at 12 seeks to 12000 ms.
     */
    private void seekToComment(Data.Danmaku danmaku, int position) {
        adapter.setSelectedPosition(position);
        mCommentListView.setSelection(position);
        presenter.seekToSecond(danmaku.videoTime);
    }

    private void initCommentList() {
        // The adapter gets this fragment as its CommentClickListener, which is how onAudioClick is
        // reached.
        adapter = new VideoCommentAdapter(getContext(), this);
        mCommentListView.setDividerHeight(0);
        mCommentListView.setAdapter(adapter);
        mCommentListView.setOnItemClickListener(CommentItemClickListener.create(this));
        mCommentListView.setSmoothScrollbarEnabled(true);
    }

    @Override
    public void initData(Bundle data) {
        readArguments();
        initCommentList();
        mPalySeek.setOnSeekBarChangeListener(seekListener);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // A missing key gives 0 from Bundle.getInt, which the presenter treats as playing with no
        // comments or gifts.
        requestType = arguments.getInt("REQUEST_INT_TYPE");
        try {
            demo = Data.multimediaDemo.parseFrom(arguments.getByteArray("BYTE_ARRAY_DATA_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on completion or error: the unselected play button shows paused, the bar returns to
     * zero and the list scrolls back to its first row.
     */
    @Override
    public void resetPlayback() {
        mPlayBtn.setSelected(false);
        mPalySeek.setProgress(0);
        mCommentListView.smoothScrollToPosition(0, 0);
    }

    void onCommentClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked row's item is cast to Data.Danmaku, so the adapter must hold only those;
        // position i is reused as the selection index.
        Data.Danmaku danmaku = (Data.Danmaku) adapterView.getAdapter().getItem(i);
        seekToComment(danmaku, i);
        onDanmakuSelected(danmaku);
    }

    @Override
    public void showDanmaku(Data.Danmaku tggDanmaku) {
        // The presenter passes null from its comment-player callbacks to clear the playing marker.
        adapter.playingDanmaku = tggDanmaku;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // Building the presenter starts the gift and comment loads and, once they finish, playback
        // of demo.demoPath.
        presenter = new VideoCommentPresenter(getContext(), this, requestType, mIjkVideoView, demo.demoPath);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_video_comment;
    }

    /**
     * Lets the presenter pause a playing video and play or toggle this comment before seeking, so
     * the seek lands while the video is paused.
     */
    @Override
    public void onAudioClick(Data.Danmaku tggDanmaku, int position) {
        presenter.onDanmakuUpdate(tggDanmaku);
        seekToComment(tggDanmaku, position);
    }

    @Override
    public void showGiftReward(String giftImage, int giftIcon, String giftReword) {
        // Created on the first reward and added centered over the activity content; later rewards
        // reuse the same view.
        if (rewardView == null) {
            rewardView = new VideoCommentRewardView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            getActivity().addContentView(rewardView,layoutParams);
        }
        rewardView.show(giftImage, giftIcon, giftReword);
    }

    @Override
    public void setDanmakuList(List<Data.Danmaku> dms) {
        adapter.updateItems(false, dms);
    }

    @Override
    public void showPlayState() {
        mPlayBtn.setSelected(true);
    }

    @Override
    public void setPlayProgress(int progress) {
        mPalySeek.setProgress(progress);
    }

    @Override
    public void setMaxProgress(int maxProgress) {
        mPalySeek.setMax(maxProgress);
    }

    @Override
    public void showPauseState() {
        mPlayBtn.setSelected(false);
    }

    /**
     * Called by the presenter when playback reaches a second that has a comment; position indexes
     * the list given to setDanmakuList.
     */
    @Override
    public void focusComment(int position) {
        Logger.i("当前focus的position " + position);
        adapter.setSelectedPosition(position);
        mCommentListView.getLastVisiblePosition();
        mCommentListView.smoothScrollToPosition(position, 0);
        mCommentListView.setSelection(position);
        Data.Danmaku mDanmaku = (Data.Danmaku) adapter.getDataItem(position);
        // type 3 carries a gift
        if (mDanmaku != null && mDanmaku.danmakuType == 3) {
            presenter.showGiftReward(mDanmaku);
        }
    }

    @Override
    public void setPlayingTime(String currentTime) {
        mPlayingTime.setText(currentTime);
    }

    @Override
    public void setTotalDuration(String totalTime) {
        mTotalDuration.setText(totalTime);
    }
}
