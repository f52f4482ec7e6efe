/*
 * A click listener that passes the clicked view to RankContainer.openRuleWebPage; the container
 * builds it through create and sets it on its description text.
 */
package com.caltenor.yuegan.module.rank;

import android.view.View;

final class RankDescClickListener implements View.OnClickListener {
      private final RankContainer container;

      private RankDescClickListener(RankContainer container) {
            this.container = container;
      }

      public static View.OnClickListener create(RankContainer container) {
            return new RankDescClickListener(container);
      }

      @Override
      public void onClick(View view) {
            container.openRuleWebPage(view);
      }
}
