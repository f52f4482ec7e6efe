/*
 * Connects a video-row view holder to its row's views and sends the clicks of five buttons into
 * the holder's click handlers. The constructor finds each view by id and assigns it to the holder;
 * for the five clickable ones it also keeps the view here and sets a listener that forwards the
 * click. Unbind reverses both steps: it nulls every holder field, removes the five listeners and
 * then forgets the holder. Construction must finish before unbind, and unbind works once.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExericsBookAdapter$ExericsBookVideoViewHolder_ViewBinding<T extends ExericsBookAdapter.ExericsBookVideoViewHolder> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can remove the listeners set on these views; they are separate from the
	 * holder's own fields, which unbind nulls first.
	 */
	private View videoBtnView;
	private View playBtnView;
	private View uploadBtnView;
	private View reTakeBtnView;
	private View submitBtnView;

	/**
	 * target is final because the anonymous listeners below capture it. They call the holder
	 * directly rather than through the field, so they would still reach it after this.target is
	 * cleared; unbind therefore removes them.
	 */
	public ExericsBookAdapter$ExericsBookVideoViewHolder_ViewBinding(final T target, View source) {
		this.target = target;

		// Reused for each clickable view: it is first looked up untyped, then cast into the
		// holder's typed field, and that same object gets the listener.
		View view;
		// Every lookup throws if its id is missing or the view has another type, naming the field
		// in the message, so the video row layout must contain every id used here.
		target.mTopTimeLine = Utils.findRequiredView(source, R.id.topTimeLine, "field 'mTopTimeLine'");
		target.mExericsImg = Utils.findRequiredViewAsType(source, R.id.exericsImg, "field 'mExericsImg'", CircleImageView.class);
		target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
		target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
		target.mTimeLineParent = Utils.findRequiredViewAsType(source, R.id.timeLineParent, "field 'mTimeLineParent'", LinearLayout.class);
		target.mEBookTitle = Utils.findRequiredViewAsType(source, R.id.eBookTitle, "field 'mEBookTitle'", TextView.class);
		target.mEBookType = Utils.findRequiredViewAsType(source, R.id.eBookType, "field 'mEBookType'", TextView.class);
		target.mEBookComment = Utils.findRequiredViewAsType(source, R.id.eBookComment, "field 'mEBookComment'", TextView.class);
		target.mEBookDeadline = Utils.findRequiredViewAsType(source, R.id.eBookDeadline, "field 'mEBookDeadline'", TextView.class);
		target.mEBookStatus = Utils.findRequiredViewAsType(source, R.id.eBookStatus, "field 'mEBookStatus'", TextView.class);
		target.mTeacherGiftLevel = Utils.findRequiredViewAsType(source, R.id.teacherGiftLevel, "field 'mTeacherGiftLevel'", ImageView.class);
		target.mTeacherGiftLayout = Utils.findRequiredViewAsType(source, R.id.teacherGiftLayout, "field 'mTeacherGiftLayout'", LinearLayout.class);
		// The video button's listener calls the no-argument onClick, while play, upload, retake
		// and submit call onClick with the clicked view so the holder can switch on its id.
		view = Utils.findRequiredView(source, R.id.videoBtn, "field 'mVideoBtn' and method 'onClick'");
		target.mVideoBtn = Utils.castView(view, R.id.videoBtn, "field 'mVideoBtn'", TextView.class);
		videoBtnView = view;
		// DebouncingOnClickListener ignores further clicks until the first has been handled and
		// the main thread has moved on, so a fast double tap calls the holder once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
		target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'onClick'");
		target.mPlayBtn = Utils.castView(view, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
		playBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mVideoDesc = Utils.findRequiredViewAsType(source, R.id.videoDesc, "field 'mVideoDesc'", TextView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", RoundCornerProgressBar.class);
		view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'mUploadBtn' and method 'onClick'");
		target.mUploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'mUploadBtn'", TextView.class);
		uploadBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mUploadSuccess = Utils.findRequiredViewAsType(source, R.id.uploadSuccess, "field 'mUploadSuccess'", TextView.class);
		target.mUploadingTxt = Utils.findRequiredViewAsType(source, R.id.uploadingTxt, "field 'mUploadingTxt'", TextView.class);
		target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'mVideoLayout'", LinearLayout.class);
		target.mEbookTime = Utils.findRequiredViewAsType(source, R.id.ebookTime, "field 'mEbookTime'", TextView.class);
		target.mAudioPlayIndicator = Utils.findRequiredViewAsType(source, R.id.audioPlayIndicator, "field 'mAudioPlayIndicator'", ImageView.class);
		target.mAudioPlayStateDesc = Utils.findRequiredViewAsType(source, R.id.audioPlayStateDesc, "field 'mAudioPlayStateDesc'", TextView.class);
		target.mAudioBtn = Utils.findRequiredViewAsType(source, R.id.audioBtn, "field 'mAudioBtn'", ImageView.class);
		target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'mAudioLayout'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.reTakeBtn, "field 'mReTakeBtn' and method 'onClick'");
		target.mReTakeBtn = Utils.castView(view, R.id.reTakeBtn, "field 'mReTakeBtn'", TextView.class);
		reTakeBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'onClick'");
		target.mSubmitBtn = Utils.castView(view, R.id.submitBtn, "field 'mSubmitBtn'", TextView.class);
		submitBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mSubmintLayout = Utils.findRequiredViewAsType(source, R.id.submintLayout, "field 'mSubmintLayout'", LinearLayout.class);
		target.mEbookTimeBottom = Utils.findRequiredViewAsType(source, R.id.ebookTimeBottom, "field 'mEbookTimeBottom'", TextView.class);
		target.mBottomDateLayout = Utils.findRequiredViewAsType(source, R.id.bottomDateLayout, "field 'mBottomDateLayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Throws on a second call, because the first one left target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTopTimeLine = null;
		target.mExericsImg = null;
		target.mRewardEnerge = null;
		target.mRewardCoin = null;
		target.mTimeLineParent = null;
		target.mEBookTitle = null;
		target.mEBookType = null;
		target.mEBookComment = null;
		target.mEBookDeadline = null;
		target.mEBookStatus = null;
		target.mTeacherGiftLevel = null;
		target.mTeacherGiftLayout = null;
		target.mVideoBtn = null;
		target.mVideoThumb = null;
		target.mPlayBtn = null;
		target.mVideoDesc = null;
		target.mProgressBar = null;
		target.mUploadBtn = null;
		target.mUploadSuccess = null;
		target.mUploadingTxt = null;
		target.mVideoLayout = null;
		target.mEbookTime = null;
		target.mAudioPlayIndicator = null;
		target.mAudioPlayStateDesc = null;
		target.mAudioBtn = null;
		target.mAudioLayout = null;
		target.mReTakeBtn = null;
		target.mSubmitBtn = null;
		target.mSubmintLayout = null;
		target.mEbookTimeBottom = null;
		target.mBottomDateLayout = null;

		// Listeners are removed before the stored views are forgotten; without this each button
		// would keep a listener that still points at the holder.
		videoBtnView.setOnClickListener(null);
		videoBtnView = null;
		playBtnView.setOnClickListener(null);
		playBtnView = null;
		uploadBtnView.setOnClickListener(null);
		uploadBtnView = null;
		reTakeBtnView.setOnClickListener(null);
		reTakeBtnView = null;
		submitBtnView.setOnClickListener(null);
		submitBtnView = null;

		this.target = null;
	}
}
