/*
 * Hosts the bound-teacher screen by setting its title and placing BindedTeacherInfoFragment as
 * content. It also offers a static start method that callers can use without passing a context.
 */
package com.caltenor.yuegan.module.setting.teacher;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class BindedTeacherActivity extends TBaseTitleBarActivity
{
    @Override
    public void initContent(Bundle savedInstanceState)
    {
        setCenterTitleRes(R.string.TxtBindTeacher);
        // The fragment is added only on a fresh start, since recreation restores the existing
        // fragment from saved state.
        if (savedInstanceState == null)
        {
            addFragment(new BindedTeacherInfoFragment());
        }
    }

    public static void start()
    {
        // The tracked current activity serves both as the Intent's context and as the launcher, so
        // a current activity must exist when start is called.
        Intent next = new Intent(ActivityTracker.getInstance().getCurrentActivity(), BindedTeacherActivity.class);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(next);
    }
}
