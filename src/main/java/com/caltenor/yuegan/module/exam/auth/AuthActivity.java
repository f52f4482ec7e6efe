/*
 * Hosts the certification screen under a title bar. It adds a fresh AuthFragment only when there
 * is no saved state, so a restored instance keeps the fragment that was re-created for it.
 */
package com.caltenor.yuegan.module.exam.auth;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 认证
 */

public class AuthActivity extends TBaseTitleBarActivity {


    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtCertification);
        if (savedInstanceState == null) {
            addFragment(new AuthFragment());
        }
    }
}
