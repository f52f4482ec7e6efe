/*
 * Butter Knife binding for AudioRecordingStubView: the constructor looks up each child of the
 * given root by id and stores it in the matching field of target, and unbind nulls those fields
 * and forgets target. The field-name strings appear only in the exception that the
 * findRequiredView lookups throw when an id is missing or its view has the wrong type. Layout ids
 * and field types must therefore stay in step.
 */
package com.caltenor.yuegan.module.task.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.TextRippleView;
import com.fugue.dosomi.k12.kjb.R;

public class AudioRecordingStubView_ViewBinding<T extends AudioRecordingStubView> implements Unbinder {
    protected T target;

    /**
     * The layout under view must contain all twenty ids; binding throws at the first one that is
     * missing.
     */
    public AudioRecordingStubView_ViewBinding(T target, View view) {
        this.target = target;

        target.mTaskPracticeTitle = Utils.findRequiredViewAsType(view, R.id.taskPracticeTitle, "field 'mTaskPracticeTitle'", TextView.class);
        target.mValidTime = Utils.findRequiredViewAsType(view, R.id.validTime, "field 'mValidTime'", TextView.class);
        target.mTaskFinishProgress = Utils.findRequiredViewAsType(view, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
        target.mEnergeTitle = Utils.findRequiredViewAsType(view, R.id.energeTitle, "field 'mEnergeTitle'", TextView.class);
        target.mEnergeNumer = Utils.findRequiredViewAsType(view, R.id.energeNumer, "field 'mEnergeNumer'", TextView.class);
        // mDivder uses the untyped lookup, so any View type matches the divder id.
        target.mDivder = Utils.findRequiredView(view, R.id.divder, "field 'mDivder'");
        target.mTotalTimeTitle = Utils.findRequiredViewAsType(view, R.id.totalTimeTitle, "field 'mTotalTimeTitle'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(view, R.id.totalTime, "field 'mTotalTime'", TextView.class);
        target.mCalcLayout = Utils.findRequiredViewAsType(view, R.id.calcLayout, "field 'mCalcLayout'", LinearLayout.class);
        target.mRecordBtn = Utils.findRequiredViewAsType(view, R.id.recordBtn, "field 'mRecordBtn'", TextView.class);
        target.mSilenceWaring = Utils.findRequiredViewAsType(view, R.id.silenceWaring, "field 'mSilenceWaring'", TextView.class);
        target.mRecoderManagerLayout = Utils.findRequiredViewAsType(view, R.id.recoderManagerLayout, "field 'mRecoderManagerLayout'", FrameLayout.class);
        // Both action buttons must be TextRippleView in the layout, not plain TextView.
        target.mResumeRecordBtn = Utils.findRequiredViewAsType(view, R.id.resumeRecordBtn, "field 'mResumeRecordBtn'", TextRippleView.class);
        target.mSaveQuitBtn = Utils.findRequiredViewAsType(view, R.id.saveQuitBtn, "field 'mSaveQuitBtn'", TextRippleView.class);
        target.mAudioManagerLayout = Utils.findRequiredViewAsType(view, R.id.audioManagerLayout, "field 'mAudioManagerLayout'", LinearLayout.class);
        target.mRecordingLayout = Utils.findRequiredViewAsType(view, R.id.recordingLayout, "field 'mRecordingLayout'", RelativeLayout.class);
        target.mRecordingIndicatorView = Utils.findRequiredViewAsType(view, R.id.recordingIndicatorView, "field 'mRecordingIndicatorView'", LinearLayout.class);
        target.mRecodingIndicatorBg = Utils.findRequiredViewAsType(view, R.id.recodingIndicatorBg, "field 'mRecodingIndicatorBg'", ImageView.class);
        target.mRecodingIndicator = Utils.findRequiredViewAsType(view, R.id.recodingIndicator, "field 'mRecodingIndicator'", ImageView.class);
        target.mCoinNumer = Utils.findRequiredViewAsType(view, R.id.coinNumer, "field 'mCoinNumer'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the stub view drop its references to the bound views.
        target.mTaskPracticeTitle = null;
        target.mValidTime = null;
        target.mTaskFinishProgress = null;
        target.mEnergeTitle = null;
        target.mEnergeNumer = null;
        target.mDivder = null;
        target.mTotalTimeTitle = null;
        target.mTotalTime = null;
        target.mCalcLayout = null;
        target.mRecordBtn = null;
        target.mSilenceWaring = null;
        target.mRecoderManagerLayout = null;
        target.mResumeRecordBtn = null;
        target.mSaveQuitBtn = null;
        target.mAudioManagerLayout = null;
        target.mRecordingLayout = null;
        target.mRecordingIndicatorView = null;
        target.mRecodingIndicatorBg = null;
        target.mRecodingIndicator = null;
        target.mCoinNumer = null;

        // Cleared last so that the guard above catches repeated calls.
        this.target = null;
    }
}
