/*
 * Binds a RankListViewHolder to a list row: the constructor finds the rank number, avatar, name
 * and happiness views in the source view and stores them on the target. Each lookup throws when a
 * view is missing or has another type. unbind clears those four fields and the target, and a
 * second call throws.
 */
package com.caltenor.yuegan.module.rank.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankListAdapter$RankListViewHolder_ViewBinding<T extends RankListAdapter.RankListViewHolder> implements Unbinder {
  protected T target;

  public RankListAdapter$RankListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRankNumber = Utils.findRequiredViewAsType(source, R.id.rankNumber, "field 'mRankNumber'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mRankUserName = Utils.findRequiredViewAsType(source, R.id.rankUserName, "field 'mRankUserName'", TextView.class);
    target.mRankUserHappiness = Utils.findRequiredViewAsType(source, R.id.rankUserHappiness, "field 'mRankUserHappiness'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankNumber = null;
    target.mUserAvatar = null;
    target.mRankUserName = null;
    target.mRankUserHappiness = null;

    this.target = null;
  }
}
