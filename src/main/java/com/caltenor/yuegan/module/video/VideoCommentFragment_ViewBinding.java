/*
 * Binds the fragment's views for the ButterKnife library: the constructor finds each required view
 * in the layout, assigns the fragment's fields and routes back and play button clicks to onClick,
 * and unbind undoes all of it.
 */
package com.caltenor.yuegan.module.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.ijk.widget.media.IjkVideoView;
import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentFragment_ViewBinding<T extends VideoCommentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backBtnView;

  private View playBtnView;

  /**
   * findRequiredView throws when an id is absent from source, so a layout lacking any of these
   * views fails at bind time rather than later.
   */
  public VideoCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'mIjkVideoView'", IjkVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on back or
    // play reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'onClick'");
    target.mPlayBtn = Utils.castView(view, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPlayingTime = Utils.findRequiredViewAsType(source, R.id.playing_time, "field 'mPlayingTime'", TextView.class);
    target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'mTotalDuration'", TextView.class);
    target.mPalySeek = Utils.findRequiredViewAsType(source, R.id.paly_seek, "field 'mPalySeek'", SeekBar.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.commentListView, "field 'mCommentListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIjkVideoView = null;
    target.mBackBtn = null;
    target.mPlayBtn = null;
    target.mPlayingTime = null;
    target.mTotalDuration = null;
    target.mPalySeek = null;
    target.mCommentListView = null;

    // Clearing the listeners stops these views from holding references back to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;

    this.target = null;
  }
}
