/*
 * Binds the loading layout, the LoadingBallView and the text view of YueGanLoading.ViewHolder from
 * its root view, and nulls them on unbind. The class name carries the nested class's binary name,
 * YueGanLoading$ViewHolder, which is the name ButterKnife.bind uses to find this class for a
 * ViewHolder.
 */
package com.caltenor.yuegan.ui.views.loading;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class YueGanLoading$ViewHolder_ViewBinding<T extends YueGanLoading.ViewHolder> implements Unbinder {
  protected T target;

  public YueGanLoading$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The progress_img view must be a LoadingBallView, or the typed lookup throws.
    target.mProgressImg = Utils.findRequiredViewAsType(source, R.id.progress_img, "field 'mProgressImg'", LoadingBallView.class);
    target.mProgressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'mProgressTxt'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressImg = null;
    target.mProgressTxt = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
