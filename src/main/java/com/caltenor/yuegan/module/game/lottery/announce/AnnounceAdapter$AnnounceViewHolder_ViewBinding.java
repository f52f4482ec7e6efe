/*
 * Binds the announcement holder's text view from the item view and clears it again on unbind.
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package com.caltenor.yuegan.module.game.lottery.announce;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AnnounceAdapter$AnnounceViewHolder_ViewBinding<T extends AnnounceAdapter.AnnounceViewHolder> implements Unbinder {
  protected T target;

  public AnnounceAdapter$AnnounceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no lotterAnnounce view, or if that view is not a
    // TextView.
    target.mLotterAnnounce = Utils.findRequiredViewAsType(source, R.id.lotterAnnounce, "field 'mLotterAnnounce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLotterAnnounce = null;

    this.target = null;
  }
}
