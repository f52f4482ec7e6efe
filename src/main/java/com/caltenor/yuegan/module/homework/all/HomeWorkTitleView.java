/*
 * A title bar with two buttons, commented and all, of which one is shown selected; allSelected
 * tracks which. Taps go through onClick to selectCommented or selectAll. Those two change the
 * state and notify sectionListener only when the selection actually flips. setActivieSection sets
 * the state silently, for callers that already know the current page.
 */
package com.caltenor.yuegan.module.homework.all;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkTitleView extends RelativeLayout {
    public interface SectionListener {
        void onSectionChanged(boolean input);
    }

    @BindView(R.id.commentedHomeWorkBtn)
    TextView mCommentedHomeWorkBtn;
    @BindView(R.id.allHomeWorkBtn)
    TextView mAllHomeWorkBtn;

    /**
     * Starts true so that the constructor's selectCommented call passes its guard and marks the
     * commented button.
     */
    private boolean allSelected = true;

    public SectionListener sectionListener;

    public HomeWorkTitleView(Context context) {
        this(context, null);
    }

    public HomeWorkTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.home_work_title, this);
        ButterKnife.bind(this);
        // sectionListener is still null at this point, so this first selection notifies no one.
        selectCommented();
    }

    public void selectAll() {
        if (!allSelected) {
            allSelected = true;
            mAllHomeWorkBtn.setSelected(true);
            mCommentedHomeWorkBtn.setSelected(false);
            if (sectionListener != null) {
                sectionListener.onSectionChanged(allSelected);
            }
        }
    }

    public void selectCommented() {
        if (allSelected) {
            allSelected = false;
            mAllHomeWorkBtn.setSelected(false);
            mCommentedHomeWorkBtn.setSelected(true);
            if (sectionListener != null) {
                sectionListener.onSectionChanged(allSelected);
            }
        }
    }

    @OnClick({R.id.commentedHomeWorkBtn, R.id.allHomeWorkBtn})
    public void onClick(View v) {
        // The click sound plays even when the tapped button is already the selected one.
        SoundEffects.playCommonClick();
        switch (v.getId()) {
            case R.id.commentedHomeWorkBtn:
                selectCommented();
                break;
            case R.id.allHomeWorkBtn:
                selectAll();
                break;
        }
    }

    public void setActivieSection(boolean input) {
        allSelected = input;
        mCommentedHomeWorkBtn.setSelected(!allSelected);
        mAllHomeWorkBtn.setSelected(allSelected);
    }

}
