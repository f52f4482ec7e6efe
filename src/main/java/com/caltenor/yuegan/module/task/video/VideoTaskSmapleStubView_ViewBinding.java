/*
 * Assigns each of VideoTaskSmapleStubView's six view fields by id from the inflated stub and
 * clears them all on unbind. Every lookup is required, so a layout that lacks an id, or holds it
 * as another view type, fails at construction instead of leaving a null field for the fragment to
 * hit later.
 */
package com.caltenor.yuegan.module.task.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoTaskSmapleStubView_ViewBinding<T extends VideoTaskSmapleStubView> implements Unbinder {
  protected T target;

  public VideoTaskSmapleStubView_ViewBinding(T target, View source) {
    this.target = target;
    target.mTeacherAvatar1 = Utils.findRequiredViewAsType(source, R.id.teacherAvatar1, "field 'mTeacherAvatar1'", CircleImageView.class);
    target.mTeacherAvatar2 = Utils.findRequiredViewAsType(source, R.id.teacherAvatar2, "field 'mTeacherAvatar2'", CircleImageView.class);
    target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
    target.mVideoBtn = Utils.findRequiredViewAsType(source, R.id.videoBtn, "field 'mVideoBtn'", FrameLayout.class);
    target.mVideoSampleLayout = Utils.findRequiredViewAsType(source, R.id.videoSampleLayout, "field 'mVideoSampleLayout'", RelativeLayout.class);
    target.mRequirment = Utils.findRequiredViewAsType(source, R.id.requirment, "field 'mRequirment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of a successful unbind, so a second call throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeacherAvatar1 = null;
    target.mTeacherAvatar2 = null;
    target.mVideoThumb = null;
    target.mVideoBtn = null;
    target.mVideoSampleLayout = null;
    target.mRequirment = null;

    this.target = null;
  }
}
