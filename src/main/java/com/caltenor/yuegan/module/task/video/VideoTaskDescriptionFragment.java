/*
 * Shows one video task's title, rewards, teacher requirement and optional sample video, read from
 * protobuf bytes in the fragment arguments. initData runs a fixed sequence: add the help icon,
 * inflate the description stub, parse the task, then bind it, and binding inflates the nested
 * sample stub. The three small listener classes route taps back to the package-private handlers at
 * the end.
 */
package com.caltenor.yuegan.module.task.video;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.task.TaskDescStubView;
import com.caltenor.yuegan.utils.VideoUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class VideoTaskDescriptionFragment extends TBaseFragment {

    @BindView(R.id.taskName)
    TextView mTaskName;
    @BindView(R.id.taskDescStub)
    ViewStub mTaskDescStub;
    @BindDimen(R.dimen.px_40)
    int px40;

    /**
     * Both holders start null and are created once, because a ViewStub can be inflated only one
     * time. The sample holder lives inside the description stub's layout.
     */
    private TaskDescStubView taskDescView;
    private VideoTaskSmapleStubView videoSampleView;
    private Data.TodayTaskInfo taskInfo;

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_audio_record;
    }

    @Override
    protected void initViews() {

    }

    private void initTaskDescStub() {
        if (taskDescView == null) {
            View view = mTaskDescStub.inflate();
            taskDescView = new TaskDescStubView(view);
            taskDescView.mRecordBtn.setOnClickListener(CloseClickListener.create(this));
        }
    }

    private void initSampleStub() {
        if (videoSampleView == null) {
            // Needs taskDescView to exist already, so initTaskDescStub must run before
            // bindSampleInfo.
            View view = taskDescView.mTaskRequireStub.inflate();
            videoSampleView = new VideoTaskSmapleStubView(view);
            videoSampleView.mVideoThumb.setOnClickListener(SampleVideoClickListener.create(this));
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the stub must exist and taskInfo must be parsed before bindTaskInfo reads
        // both.
        addHelpIcon();
        initTaskDescStub();
        parseTaskInfo();
        bindTaskInfo();
    }

    private void addHelpIcon() {
        //添加帮助按钮
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.bt_lxjt_yiwen_normal);
        iv.setPadding(px40, px40, px40, px40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.topMargin = px40;
        // The icon sits over the activity's content, not inside this fragment's layout. It is
        // placed top-left, with px40 padding on every side and a px40 top margin.
        getActivity().addContentView(iv, lp);
        iv.setOnClickListener(RecordIntroClickListener.create(this));
    }

    private void bindTaskInfo() {
        mTaskName.setText(taskInfo.title);
        String rewardCoin = taskInfo.maxGold + "";
        String rewardEnerge = taskInfo.maxEnergy + "";
        // Once earned stars reach the maximum, both rewards show 0. With stars 3 and maxStars 3
        // the screen shows 0 and 0, while stars 2 with maxGold 50 shows 50 coins.
        if (taskInfo.stars >= taskInfo.maxStars) {
            rewardCoin = 0 + "";
            rewardEnerge = 0 + "";
        }
        taskDescView.mRewardCoin.setText(rewardCoin);
        taskDescView.mRewardEnerge.setText(rewardEnerge);
        bindSampleInfo();
    }

    private void bindSampleInfo() {
        initSampleStub();
        ImageLoader.getInstance().loadImage(videoSampleView.mTeacherAvatar1, R.drawable.pic_home_touxiang_normal, taskInfo.avatar);
        // The description is substituted into a formatted string resource and the result is parsed
        // as HTML, so markup in either renders as styled text.
        videoSampleView.mRequirment.setText(Html.fromHtml(getString(R.string.TxtTaskTeacherRequirmentDesc, taskInfo.description)));
        // The sample block is made visible only when a demo with a non-empty path exists.
        // Otherwise its visibility stays as the layout defines it.
        if (taskInfo.demoVideo != null && !TextUtils.isEmpty(taskInfo.demoVideo.demoPath)) {
            videoSampleView.mVideoSampleLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(videoSampleView.mTeacherAvatar2, R.drawable.pic_home_touxiang_normal, taskInfo.avatar);
            ImageLoader.getInstance().loadImage(videoSampleView.mVideoThumb, R.drawable.pic_home_touxiang_normal, taskInfo.demoVideo.thumbnail);
        }
    }

    private void parseTaskInfo() {
        Bundle bundle = getArguments();
        try {
            // On invalid bytes the exception is only printed and taskInfo is not assigned.
            taskInfo = Data.TodayTaskInfo.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    //录制指南
    void onRecordIntroClick(View view) {
        WebViewActivity.start(getActivity(), "http://app.example/h5/record_intro.html", "");
    }

    //视频样例播放
    void onSampleVideoClick(View view) {
        // The click sound plays only when a demo exists and a video is about to start.
        if (taskInfo.demoVideo != null) {
            SoundEffects.playCommonClick();
            VideoUtils.playVideo(taskInfo.demoVideo.demoPath);
        }
    }

    void onCloseClick(View view) {
        SoundEffects.playCommonClick();
        // RESULT_OK reaches the caller that launched this activity with request code 2005.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
