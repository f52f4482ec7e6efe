/*
 * Hosts SettingFragment under a centered settings title, and adds the fragment only on a fresh
 * launch.
 */
package com.caltenor.yuegan.module.setting.exam;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.yuegan.module.setting.SettingFragment;
import com.fugue.dosomi.k12.kjb.R;

public class ExamSettingActivity extends TBaseTitleBarActivity{
    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtSetting);
        // This is skipped when the activity is recreated from saved state, so the fragment is
        // added only on first launch.
        if (savedInstanceState == null) {
            addFragment(new SettingFragment());
        }


    }
}
