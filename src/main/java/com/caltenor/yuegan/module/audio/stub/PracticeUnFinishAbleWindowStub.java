/*
 * A record window with a finish button and a go-on button. It reports the user's choice to an
 * ActionListener only when onRecordAction next runs, not at tap time. A tap dismisses the window
 * and stores the tapped view's id in clickedId. onRecordAction then calls onFinish or onGoOn for
 * that id and resets it to -1, so each choice is reported at most once.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.fugue.dosomi.k12.kjb.R;

public class PracticeUnFinishAbleWindowStub extends BaseRecordWindowStub {

    /**
     * The value -1 means no button tap is pending.
     */
    private int clickedId = -1;

    public PracticeUnFinishAbleWindowStub(View itemView, ActionListener callback) {
        super(itemView);
        // A clickable root consumes touches that land on it, so taps on the window do not reach
        // views beneath it.
        itemView.setClickable(true);
        this.callback = callback;
        // mFinishBtn and mGoonBtn are already bound by the time super(itemView) returns, so these
        // calls must stay after it.
        mFinishBtn.setOnClickListener(clickListener);
        mGoonBtn.setOnClickListener(clickListener);
    }

    @Override
    protected View getMainLayout() {
        return mMainLayout;
    }

    @Override
    protected View getFrontRipeView() {
        return mFrontRipe;
    }

    @Override
    protected View getBehindRipeView() {
        return mBehindRipper;
    }

    @Override
    protected void onRecordAction() {
        // When nothing was tapped this does nothing. An id that matches neither button is skipped
        // by the switch but is still reset.
        if (clickedId != -1) {
            switch (clickedId) {
                case R.id.finishBtn:
                    if (callback != null) {
                        callback.onFinish();
                    }
                    break;
                case R.id.goonBtn:
                    if (callback != null) {
                        callback.onGoOn();
                    }
                    break;
            }
            // The reset keeps a later call from firing the same callback again.
            clickedId = -1;
        }
    }


    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.quitDesc)
    TextView mQuitDesc;
    @BindView(R.id.finishBtn)
    TextView mFinishBtn;
    @BindView(R.id.goonBtn)
    TextView mGoonBtn;


    /**
     * This listener may be null, so each call to it is checked first.
     */
    private ActionListener callback;

    /**
     * One throttled listener, built with 1000, serves both buttons, and the view's id tells them
     * apart later.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener(1000) {
        @Override
        public void onThrottledClick(View v) {
            PracticeUnFinishAbleWindowStub.this.dismiss();
            //保存退出当前动作
            clickedId = v.getId();
        }
    };

    /**
     * Receives the user's choice after the window has closed: finish the practice, or go on with
     * it.
     */
    public interface ActionListener {
        void onFinish();

        void onGoOn();
    }

}
