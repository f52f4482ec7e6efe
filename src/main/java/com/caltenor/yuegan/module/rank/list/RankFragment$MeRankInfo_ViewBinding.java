/*
 * Binds a MeRankInfo holder to its row view: the constructor finds the rank number, avatar, name
 * and happiness views in the source view and stores them on the target. It then reads seven
 * dimension resources as whole pixel sizes into the target's size and margin fields. unbind clears
 * only the four view fields and the stored target, so the dimension ints keep their values, and a
 * second unbind throws.
 */
package com.caltenor.yuegan.module.rank.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankFragment$MeRankInfo_ViewBinding<T extends RankFragment.MeRankInfo> implements Unbinder {
  protected T target;

  public RankFragment$MeRankInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source view or the view has another type,
    // so the row layout must contain all four ids.
    target.mRankNumber = Utils.findRequiredViewAsType(source, R.id.rankNumber, "field 'mRankNumber'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mRankUserName = Utils.findRequiredViewAsType(source, R.id.rankUserName, "field 'mRankUserName'", TextView.class);
    target.mRankUserHappiness = Utils.findRequiredViewAsType(source, R.id.rankUserHappiness, "field 'mRankUserHappiness'", TextView.class);

    Resources res=source.getResources();
    target.boarderWith = res.getDimensionPixelSize(R.dimen.px_4);
    target.unRankLeftMargin = res.getDimensionPixelSize(R.dimen.px_16);
    target.RankLeftMargin = res.getDimensionPixelSize(R.dimen.px_40);
    target.unRankRightMargin = res.getDimensionPixelSize(R.dimen.px_16);
    target.RankRightMargin = res.getDimensionPixelSize(R.dimen.px_50);
    target.unRankTextSize = res.getDimensionPixelSize(R.dimen.sp_24);
    target.rankTextSize = res.getDimensionPixelSize(R.dimen.sp_32);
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
