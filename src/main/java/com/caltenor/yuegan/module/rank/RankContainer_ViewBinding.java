/*
 * Looks up RankContainer's description, three podium views, tab strip and pager by id, stores them
 * in the container's fields, and sets them back to null on unbind. Each lookup is required: a
 * missing id or a view of another class fails at bind time, and the quoted field name appears in
 * the error message.
 */
package com.caltenor.yuegan.module.rank;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RankContainer_ViewBinding<T extends RankContainer> implements Unbinder {
      protected T target;

      public RankContainer_ViewBinding(T target, View source) {
            this.target = target;

            target.mRankDesc = Utils.findRequiredViewAsType(source, R.id.rankDesc, "field 'mRankDesc'", TextView.class);
            target.mRankNumber1 = Utils.findRequiredViewAsType(source, R.id.rankNumber1, "field 'mRankNumber1'", RankTopView.class);
            target.mRankNumber2 = Utils.findRequiredViewAsType(source, R.id.rankNumber2, "field 'mRankNumber2'", RankTopView.class);
            target.mRankNumber3 = Utils.findRequiredViewAsType(source, R.id.rankNumber3, "field 'mRankNumber3'", RankTopView.class);
            target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
            target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
      }

      @Override
      public void unbind() {
            T target = this.target;
            // unbind can succeed only once; target is null after the first call, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRankDesc = null;
            target.mRankNumber1 = null;
            target.mRankNumber2 = null;
            target.mRankNumber3 = null;
            target.mViewpagertab = null;
            target.mViewpager = null;

            // Clearing the reference marks the binding as done and releases the container.
            this.target = null;
      }
}
