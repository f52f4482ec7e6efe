/*
 * Extends the base comment holder binding for audio rows. After the parent binds the time offset,
 * it binds the play indicator, the play button and the duration, and sends button clicks to the
 * holder's onClick through a debouncing listener; unbind detaches that listener as well as
 * clearing the fields.
 */
package com.caltenor.yuegan.module.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentAdapter$VideoCommentAudioHolder_ViewBinding<T extends VideoCommentAdapter.VideoCommentAudioHolder> extends VideoCommentAdapter$VideoCommentHolder_ViewBinding<T> {
  private View audioBtnView;

  public VideoCommentAdapter$VideoCommentAudioHolder_ViewBinding(final T target, View source) {
    super(target, source);

    target.mAudioPlayIndicator = Utils.findRequiredViewAsType(source, R.id.audioPlayIndicator, "field 'mAudioPlayIndicator'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.audioBtn, "field 'mAudioBtn' and method 'onClick'");
    target.mAudioBtn = Utils.castView(view, R.id.audioBtn, "field 'mAudioBtn'", FrameLayout.class);
    audioBtnView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audioDuration, "field 'mAudioDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which nulls this.target and throws on a repeated call.
    T target = this.target;
    super.unbind();
    ((VideoCommentAdapter.VideoCommentAudioHolder)target).mAudioPlayIndicator = null;
    ((VideoCommentAdapter.VideoCommentAudioHolder)target).mAudioBtn = null;
    ((VideoCommentAdapter.VideoCommentAudioHolder)target).mAudioDuration = null;

    audioBtnView.setOnClickListener(null);
    audioBtnView = null;
  }
}
