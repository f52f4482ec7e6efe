/*
 * Sets the avatar editing title and adds ChangeAvatarFragment only when not restoring from a saved
 * bundle.
 */
package com.caltenor.yuegan.module.setting.avatar;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeAvatarActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle bundle) {
        setCenterTitleRes(R.string.TxtEditAvatar);
        if (bundle == null) {
            addFragment(new ChangeAvatarFragment());
        }
    }
}
