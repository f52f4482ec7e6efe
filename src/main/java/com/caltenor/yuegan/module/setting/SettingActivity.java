/*
 * Sets the settings title and adds an ImproveFragment only when the bundle is null, since on
 * re-creation the fragment manager restores the fragment it already has.
 */
package com.caltenor.yuegan.module.setting;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.yuegan.module.setting.improve.ImproveFragment;
import com.fugue.dosomi.k12.kjb.R;

public class SettingActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle bundle) {
        setCenterTitleRes(R.string.TxtSetting);
        if (bundle == null) {
            addFragment(new ImproveFragment());
        }
    }
}
