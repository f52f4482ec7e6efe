/*
 * Fills the pause window's bound fields from its layout. The base class keeps the target, and this
 * constructor looks up each view by id and casts it to the field's type.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class FreePracticePauseStub_ViewBinding<T extends FreePracticePauseStub> extends BaseRecordWindowStub_ViewBinding<T> {
    public FreePracticePauseStub_ViewBinding(T target, View source) {
        // Passes the source view's context to the base, which only stores the target.
        super(target, source.getContext());
        // Butter Knife's required lookup throws if the id is missing or the view has another type;
        // the quoted field name appears in that error.
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
        target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
        target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
        target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
        target.mPracticeStars = Utils.findRequiredViewAsType(source, R.id.practiceStars, "field 'mPracticeStars'", ImageView.class);
        target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
        target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
        target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextView.class);
        target.mGoonBtn = Utils.findRequiredViewAsType(source, R.id.goonBtn, "field 'mGoonBtn'", TextView.class);
    }
}
