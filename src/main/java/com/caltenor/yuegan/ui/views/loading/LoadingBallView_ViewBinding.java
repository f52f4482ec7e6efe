/*
 * Binds the blue and yellow ball ImageViews of a LoadingBallView by ID and clears both on unbind.
 * These are the fields that initAnimations later uses as animation targets.
 */
package com.caltenor.yuegan.ui.views.loading;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class LoadingBallView_ViewBinding<T extends LoadingBallView> implements Unbinder {
  protected T target;

  public LoadingBallView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadingBallBlue = Utils.findRequiredViewAsType(source, R.id.loadingBallBlue, "field 'mLoadingBallBlue'", ImageView.class);
    target.mLoadingBallYellow = Utils.findRequiredViewAsType(source, R.id.loadingBallYellow, "field 'mLoadingBallYellow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. After it, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingBallBlue = null;
    target.mLoadingBallYellow = null;

    this.target = null;
  }
}
