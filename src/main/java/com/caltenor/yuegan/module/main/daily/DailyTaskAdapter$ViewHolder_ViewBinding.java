/*
 * Connects a daily task row's views to its holder: the constructor looks up thirteen views in the
 * inflated row by id and stores them in the holder's fields, and unbind() sets every one of those
 * fields back to null. The two methods are meant to be called once each, in that order, and a
 * second unbind() fails.
 */
package com.caltenor.yuegan.module.main.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyTaskAdapter$ViewHolder_ViewBinding<T extends DailyTaskAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public DailyTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the row or the view has a
        // different type, so a layout change shows up as soon as the holder is built.
        target.mVideoIndicator = Utils.findRequiredViewAsType(source, R.id.videoIndicator, "field 'mVideoIndicator'", ImageView.class);
        target.mCardTaskTitle = Utils.findRequiredViewAsType(source, R.id.cardTaskTitle, "field 'mCardTaskTitle'", TextView.class);
        target.mTimeDesc = Utils.findRequiredViewAsType(source, R.id.timeDesc, "field 'mTimeDesc'", TextView.class);
        target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
        target.mEnergeDesc = Utils.findRequiredViewAsType(source, R.id.energeDesc, "field 'mEnergeDesc'", TextView.class);
        target.mCoinDesc = Utils.findRequiredViewAsType(source, R.id.coinDesc, "field 'mCoinDesc'", TextView.class);
        target.mRewardImg = Utils.findRequiredViewAsType(source, R.id.rewardImg, "field 'mRewardImg'", ImageView.class);
        target.mCardAvatar = Utils.findRequiredViewAsType(source, R.id.cardAvatar, "field 'mCardAvatar'", CircleImageView.class);
        target.mCommentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'mCommentTxt'", TextView.class);
        target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
        target.mTaskStateIndicator = Utils.findRequiredViewAsType(source, R.id.taskStateIndicator, "field 'mTaskStateIndicator'", ImageView.class);
        target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", RelativeLayout.class);
        // Looked up as a plain View with no type check, because the holder only needs its
        // background and click listener.
        target.mActionBtnBg = Utils.findRequiredView(source, R.id.actionBtnBg, "field 'mActionBtnBg'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end, so this check turns a repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVideoIndicator = null;
        target.mCardTaskTitle = null;
        target.mTimeDesc = null;
        target.mTaskFinishProgress = null;
        target.mEnergeDesc = null;
        target.mCoinDesc = null;
        target.mRewardImg = null;
        target.mCardAvatar = null;
        target.mCommentTxt = null;
        target.mActionBtn = null;
        target.mTaskStateIndicator = null;
        target.mCardMainView = null;
        target.mActionBtnBg = null;

        // Dropping the target reference lets the holder be collected and arms the double-unbind
        // check above.
        this.target = null;
    }
}
