/*
 * Shows FeedBackFragment under a centered feedback title, and adds the fragment only on first
 * launch, not when it is recreated from saved state.
 */
package com.caltenor.yuegan.module.setting.feedback;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class FeedBackActivity extends TBaseTitleBarActivity{
    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtFeedBack);
        if (savedInstanceState == null) {
         addFragment(new FeedBackFragment());
        }

    }
}
