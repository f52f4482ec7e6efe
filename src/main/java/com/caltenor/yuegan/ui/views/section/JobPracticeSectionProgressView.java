/*
 * Displays time practiced as a progress bar, a duration label that slides along above the bar, and
 * three section markers that light up at fixed thresholds. setProgress writes all of these at
 * once. It reads two widths that stay zero until the first global layout. A one-shot layout
 * listener therefore records those widths and calls setProgress again with the stored value, so
 * the label lands in place.
 */
package com.caltenor.yuegan.ui.views.section;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.base.utils.DateUtils;
import com.fugue.dosomi.k12.kjb.R;

public class JobPracticeSectionProgressView extends RelativeLayout {

    @BindView(R.id.practicedDurationTv)
    TextView mPracticedDurationTv;
    @BindView(R.id.taskProgressBar)
    RoundCornerProgressBar mTaskProgressBar;
    @BindView(R.id.firSection)
    ImageView mFirSection;
    @BindView(R.id.secSection)
    ImageView mSecSection;
    @BindView(R.id.thirSection)
    ImageView mThirSection;

    /**
     * Last value passed in, uncapped. The first layout pass re-applies whatever is stored here.
     */
    private int progress = -1;

    @BindDrawable(R.drawable.job_practice_section_indicator)
    Drawable mSectionDrawable;

    @BindDimen(R.dimen.px_8)
    int px8;

    int sectionHeight;
    int sectionWidth;
    int practicedDurationWidth;
    int progressBarWidth;

    private LayoutParams indicatorParams;

    public JobPracticeSectionProgressView(final Context context) {
        this(context, null);
    }

    public JobPracticeSectionProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.job_task_progress, this);
        ButterKnife.bind(this);
        setup();
    }

    private void setup() {
        indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.BELOW, R.id.practicedDurationTv);
        indicatorParams.topMargin = px8;
        sectionWidth = mSectionDrawable.getIntrinsicWidth();
        sectionHeight = mSectionDrawable.getIntrinsicHeight();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once, not on every later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                practicedDurationWidth = mPracticedDurationTv.getWidth();
                progressBarWidth = mTaskProgressBar.getWidth();
                setProgress(progress);
            }
        });
    }

    // Progress is in seconds; the label position is capped at two hours.
    public void setProgress(final int progress) {
        this.progress = progress;
        // Only the label position uses capped; the bar and the text get the raw value.
        int capped = Math.min(progress, 2 * 60 * 60);
        mTaskProgressBar.setProgress(progress);

        // Center the duration label over the current position on the bar.
        float percent = capped / (float) (2 * 60 * 60);
        // Example: bar left 20, bar 400 px wide, label 100 px. Progress 3600 gives percent 0.5, so
        // left = 20 + 200 - 50 = 170. Any progress of 7200 or more centers the label on the bar's
        // right end. Before layout both widths are 0, so left is just the bar's left edge.
        int left = (int) (mTaskProgressBar.getLeft() + percent * progressBarWidth) - practicedDurationWidth / 2;
        mPracticedDurationTv.setX(left);
        mPracticedDurationTv.setText(getContext().getString(R.string.TxtJobPracticedDurationFormat, DateUtils.formatMinutes(progress)));
        // All three markers are cleared first, so a smaller value deselects markers that an
        // earlier call selected.
        mFirSection.setSelected(false);
        mSecSection.setSelected(false);
        mThirSection.setSelected(false);
        // Thresholds are 15 minutes, 1 hour and 2 hours. 3600 selects the first two, 9000 selects
        // all three, and the initial -1 selects none.
        if (progress >= 15 * 60) {
            mFirSection.setSelected(true);
        }
        if (progress >= 60 * 60) {
            mSecSection.setSelected(true);
        }
        if (progress >= 2 * 60 * 60) {
            mThirSection.setSelected(true);
        }
    }

}
