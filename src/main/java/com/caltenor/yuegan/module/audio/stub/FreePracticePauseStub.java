/*
 * Pause window that shows the practice results and turns a finish or continue tap into a listener
 * call. A tap starts the fade-out and records the button id. When the fade ends, onHidden reads
 * that id, clears it and calls the matching listener method.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.utils.DateUtils;
import com.fugue.dosomi.k12.kjb.R;

/**
 * Pause window of a free practice: what was earned so far, finish or go on. The choice reaches the
 * listener once the window is hidden.
 */
public class FreePracticePauseStub extends BaseRecordWindowStub {
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceStars)
    ImageView mPracticeStars;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.finishBtn)
    TextView mFinishBtn;
    @BindView(R.id.goonBtn)
    TextView mGoonBtn;

    private PauseListener listener;
    /**
     * Id of the last tapped button, or -1 when there is none; read and cleared by onHidden.
     */
    private int clickedId = -1;

    public FreePracticePauseStub(View container, PauseListener listener) {
        super(container);
        this.listener = listener;
        // A clickable container consumes touches, so taps do not reach views beneath the window.
        container.setClickable(true);
        ThrottledClickListener clickListener = new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                // Setting clickedId after hide() still works, because onHidden runs only when the
                // fade animation ends.
                hide();
                clickedId = v.getId();
            }
        };
        // Both buttons share one listener; the bound fields must already be set when the
        // constructor reaches this point.
        mFinishBtn.setOnClickListener(clickListener);
        mGoonBtn.setOnClickListener(clickListener);
    }

    public void setResult(int duration, int stars, int happiness, int gold) {
        mPracticeDuration.setText(DateUtils.formatMinutesSeconds(duration));
        mPracticeStars.setImageLevel(stars);
        mPracticeHappiness.setText(String.valueOf(happiness));
        mPracticeGold.setText(String.valueOf(gold));
    }

    @Override
    protected View getMainLayout() {
        return mMainLayout;
    }

    @Override
    protected View getFrontRippleView() {
        return mFrontRipe;
    }

    @Override
    protected View getBehindRippleView() {
        return mBehindRipper;
    }

    @Override
    protected void onHidden() {
        int id = clickedId;
        // Reset before dispatching, so a later hide without a button tap, such as dismiss(), calls
        // neither listener method.
        clickedId = -1;
        if (listener == null) {
            return;
        }
        if (id == R.id.finishBtn) {
            listener.onFinishPractice();
        } else if (id == R.id.goonBtn) {
            listener.onContinuePractice();
        }
    }

    public interface PauseListener {
        void onFinishPractice();

        void onContinuePractice();
    }
}
