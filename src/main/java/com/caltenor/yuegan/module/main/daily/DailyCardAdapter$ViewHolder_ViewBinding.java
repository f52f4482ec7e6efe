/*
 * Looks up the thirteen views of a daily task card inside the inflated card layout, stores them in
 * a DailyCardAdapter.ViewHolder, and clears them on unbind. Twelve lookups use
 * findRequiredViewAsType, which throws if the id is missing or the view is of another class.
 * mVideoIndicator uses findRequiredView and stays a plain View, so any view type works for that
 * id. The holder reads every one of these fields without null checks, so this binding must run
 * before any of its bind methods. unbind throws IllegalStateException on a second call because the
 * stored target is then null.
 */
package com.caltenor.yuegan.module.main.daily;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyCardAdapter$ViewHolder_ViewBinding<T extends DailyCardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public DailyCardAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mCardTaskTitle = Utils.findRequiredViewAsType(source, R.id.cardTaskTitle, "field 'mCardTaskTitle'", TextView.class);
        target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
        target.mTimeDesc = Utils.findRequiredViewAsType(source, R.id.timeDesc, "field 'mTimeDesc'", TextView.class);
        target.mEnergeDesc = Utils.findRequiredViewAsType(source, R.id.energeDesc, "field 'mEnergeDesc'", TextView.class);
        target.mCoinDesc = Utils.findRequiredViewAsType(source, R.id.coinDesc, "field 'mCoinDesc'", TextView.class);
        target.mRewardImg = Utils.findRequiredViewAsType(source, R.id.rewardImg, "field 'mRewardImg'", ImageView.class);
        target.mCardAvatar = Utils.findRequiredViewAsType(source, R.id.cardAvatar, "field 'mCardAvatar'", CircleImageView.class);
        target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
        target.mCommentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'mCommentTxt'", TextView.class);
        target.mTaskStateIndicator = Utils.findRequiredViewAsType(source, R.id.taskStateIndicator, "field 'mTaskStateIndicator'", ImageView.class);
        target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", RelativeLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        // A plain lookup with no cast; the holder only changes this view's visibility.
        target.mVideoIndicator = Utils.findRequiredView(source, R.id.videoIndicator, "field 'mVideoIndicator'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mCardTaskTitle = null;
        target.mTaskFinishProgress = null;
        target.mTimeDesc = null;
        target.mEnergeDesc = null;
        target.mCoinDesc = null;
        target.mRewardImg = null;
        target.mCardAvatar = null;
        target.mActionBtn = null;
        target.mCommentTxt = null;
        target.mTaskStateIndicator = null;
        target.mCardMainView = null;
        target.mCardView = null;
        target.mVideoIndicator = null;
        this.target = null;
    }
}
