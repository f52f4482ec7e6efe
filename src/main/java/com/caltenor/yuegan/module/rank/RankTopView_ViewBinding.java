/*
 * Looks up RankTopView's avatar, background, name and score views by id, stores them in its
 * fields, and fills avatarSize from the px_150 dimension in the view's resources. unbind sets the
 * view fields back to null. avatarSize is a primitive and keeps its value.
 */
package com.caltenor.yuegan.module.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankTopView_ViewBinding<T extends RankTopView> implements Unbinder {
      protected T target;

      public RankTopView_ViewBinding(T target, View source) {
            this.target = target;

            target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
            target.mRankBg = Utils.findRequiredViewAsType(source, R.id.rankBg, "field 'mRankBg'", ImageView.class);
            target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
            target.mHappiness = Utils.findRequiredViewAsType(source, R.id.happiness, "field 'mHappiness'", TextView.class);

            // This default is read before the constructor applies the XML attribute, so the
            // attribute wins when it is present.
            target.avatarSize = source.getResources().getDimensionPixelSize(R.dimen.px_150);
      }

      @Override
      public void unbind() {
            T target = this.target;
            // A second unbind throws, because target is cleared on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mUserAvatar = null;
            target.mRankBg = null;
            target.mUserName = null;
            target.mHappiness = null;

            this.target = null;
      }
}
