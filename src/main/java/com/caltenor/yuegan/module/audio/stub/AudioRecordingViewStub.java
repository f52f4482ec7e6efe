/*
 * Holds the views of the recording panel and exposes one setter per reading, which callers use as
 * values change. The bubble animation follows visibility: showAnimated restarts it, hide and pause
 * pause it, resume restarts it only while the panel is visible, and release stops it and drops the
 * listener.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.yuegan.module.audio.AudioDrawables;
import com.caltenor.yuegan.module.audio.base.BubbleView;
import com.fugue.dosomi.k12.kjb.R;

/**
 * The recording panel: title, volume, speech count, stars, happiness, tips, and the button that
 * pauses the recording.
 */
public class AudioRecordingViewStub extends BaseViewHolder {
    private TextView mTitle;
    private TextView mSpeechCount;
    private TextView mHappiness;
    private TextView mTime;
    private TextView mTip;
    private ImageView mStars;
    private ImageView mGlow;
    private View mVolume;
    private BubbleView mBubbles;
    private RecordingListener listener;

    public AudioRecordingViewStub(View view, RecordingListener recordingListener) {
        super(view);
        this.listener = recordingListener;
        mTitle = (TextView) view.findViewById(R.id.recordTitle);
        mSpeechCount = (TextView) view.findViewById(R.id.speechCount);
        mHappiness = (TextView) view.findViewById(R.id.recordHappiness);
        mTime = (TextView) view.findViewById(R.id.recordTime);
        mTip = (TextView) view.findViewById(R.id.recordTip);
        mStars = (ImageView) view.findViewById(R.id.recordStars);
        mGlow = (ImageView) view.findViewById(R.id.recordGlow);
        mVolume = view.findViewById(R.id.recordVolume);
        mBubbles = (BubbleView) view.findViewById(R.id.recordBubbles);
        // The glow's drawable must be an AnimationDrawable, because setRecordingState casts it.
        mGlow.setImageDrawable(AudioDrawables.getInstance().getRecordingGlow());
        ((ImageView) view.findViewById(R.id.recordHappinessBg)).setImageDrawable(AudioDrawables.getInstance().getHappinessLevelBg());
        view.findViewById(R.id.recordBtn).setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                // After release the listener is null, so a late tap does nothing.
                if (listener != null) {
                    listener.onRecordStarted();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Silent: the glow stops; speaking: it runs. */
    public void setRecordingState(boolean silent) {
        // Stopping is unconditional; starting happens only when the glow is not already running,
        // so repeated speaking updates do not restart the animation.
        AnimationDrawable glow = (AnimationDrawable) mGlow.getDrawable();
        if (silent) {
            glow.stop();
        } else if (!glow.isRunning()) {
            glow.start();
        }
    }

    public void updateVolume(int volume) {
        // Volume is treated as a percentage of full height: 50 scales the bar to 0.5, 100 to full
        // size.
        mVolume.setScaleY(volume / 100f);
    }

    public void updateSpeechCount(int count) {
        // The count is shown through the minutes-and-seconds formatter.
        mSpeechCount.setText(DateUtils.formatMinutesSeconds(count));
    }

    public void updateStars(int stars) {
        // The star count becomes the drawable's level, so the image shown depends on how that
        // drawable maps levels.
        mStars.setImageLevel(stars);
    }

    public void updateHappiness(int happiness) {
        mHappiness.setText(String.valueOf(happiness));
    }

    public void updateTime(int time) {
        mTime.setText(String.valueOf(time));
    }

    public void showTip(String tip) {
        mTip.setText(tip);
    }

    public void showHappinessMax() {
        // Marks the happiness text selected; nothing in this class clears that state again.
        mHappiness.setSelected(true);
    }

    public void showAnimated() {
        show();
        mBubbles.restart();
    }

    @Override
    public void hide() {
        super.hide();
        mBubbles.pause();
    }

    public void pause() {
        mBubbles.pause();
    }

    public void resume() {
        // Without this check, resuming while the panel is hidden would start bubbles on an
        // invisible view.
        if (view.getVisibility() == View.VISIBLE) {
            mBubbles.restart();
        }
    }

    public void release() {
        mBubbles.stopAll();
        // Clearing the listener ends callbacks from the record button.
        listener = null;
    }

    public interface RecordingListener {
        /** The pause button: pauses a running recording, resumes a paused one. */
        void onRecordStarted();

        void finishIfIdle();

        void initTouchHandling();
    }
}
