/*
 * Wires the fragment's annotated fields and click handler to views in an inflated layout, matching
 * its BindView, BindArray and OnClick annotations. The constructor looks up each required view by
 * id and stores it on the target, attaches debouncing click listeners to the three buttons that
 * forward to target.onClick, and loads the string array from resources. unbind reverses this by
 * nulling the view fields, detaching the listeners and dropping the target, so it may run only
 * once.
 */
package com.caltenor.yuegan.module.audio;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

/**
 * The type parameter lets the same binding serve subclasses of AudioPracticeFragment.
 */
public class AudioPracticeFragment_ViewBinding<T extends AudioPracticeFragment> implements Unbinder {
    protected T target;

    /**
     * The three button views are kept so that unbind can remove their listeners.
     */
    private View homeWorkBtnView;
    private View backBtnView;
    private View questionBtnView;

    public AudioPracticeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is missing or has the wrong
        // type, and the quoted text names the field in that error.
        target.mDescView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'mDescView'", ViewStub.class);
        target.mPauseView = Utils.findRequiredViewAsType(source, R.id.pauseView, "field 'mPauseView'", ViewStub.class);
        target.mUnfinishView = Utils.findRequiredViewAsType(source, R.id.unfinishView, "field 'mUnfinishView'", ViewStub.class);
        target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finishView, "field 'mFinishView'", ViewStub.class);
        target.mRecordingView = Utils.findRequiredViewAsType(source, R.id.recordingView, "field 'mRecordingView'", ViewStub.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", FrameLayout.class);
        target.mPlayBg = Utils.findRequiredViewAsType(source, R.id.playBg, "field 'mPlayBg'", ImageView.class);
        target.mAudiences = Utils.findRequiredViewAsType(source, R.id.audiences, "field 'mAudiences'", ImageView.class);
        target.mDurationIndicator = Utils.findRequiredViewAsType(source, R.id.durationIndicator, "field 'mDurationIndicator'", ImageView.class);
        target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", ViewStub.class);
        target.mJobFinishView = Utils.findRequiredViewAsType(source, R.id.jobFinishView, "field 'mJobFinishView'", ViewStub.class);
        target.mJobPracticeView = Utils.findRequiredViewAsType(source, R.id.jobPracticeView, "field 'mJobPracticeView'", ViewStub.class);
        target.mJobPauseView = Utils.findRequiredViewAsType(source, R.id.jobPauseView, "field 'mJobPauseView'", ViewStub.class);
        target.mTopBtnView = Utils.findRequiredViewAsType(source, R.id.topBtnView, "field 'mTopBtnView'", RelativeLayout.class);
        View view;
        // homeWorkBtn is both a bound field and a click source, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.homeWorkBtn, "field 'mHomeWorkBtn' and method 'onClick'");
        target.mHomeWorkBtn = Utils.castView(view, R.id.homeWorkBtn, "field 'mHomeWorkBtn'", TextView.class);
        homeWorkBtnView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionBtn, "method 'onClick'");
        questionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Resources res = source.getResources();
        // The string array is read from resources rather than from a view, and unbind leaves this
        // field set.
        target.mBullShits = res.getStringArray(R.array.bullshit);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDescView = null;
        target.mPauseView = null;
        target.mUnfinishView = null;
        target.mFinishView = null;
        target.mRecordingView = null;
        target.mMainLayout = null;
        target.mPlayBg = null;
        target.mAudiences = null;
        target.mDurationIndicator = null;
        target.mBottomActionBar = null;
        target.mJobFinishView = null;
        target.mJobPracticeView = null;
        target.mJobPauseView = null;
        target.mTopBtnView = null;
        target.mHomeWorkBtn = null;

        // Removing the listeners matters because each anonymous listener captures target;
        // otherwise the views would keep the fragment reachable.
        homeWorkBtnView.setOnClickListener(null);
        homeWorkBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        questionBtnView.setOnClickListener(null);
        questionBtnView = null;

        this.target = null;
    }
}
