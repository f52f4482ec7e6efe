/*
 * Hosts the nickname-editing screen by setting the title bar text and placing ChangeNickFragment
 * as its content.
 */
package com.caltenor.yuegan.module.setting.nick;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeNickActivity extends TBaseTitleBarActivity
{
    @Override
    public void initContent(Bundle savedInstanceState)
    {
        setCenterTitleRes(R.string.TxtNickPrefix);
        // The fragment is added only on a fresh start, because after recreation the saved state
        // restores the fragment that was already added.
        if (savedInstanceState == null)
        {
            addFragment(new ChangeNickFragment());
        }
    }
}
