/*
 * Hosts the teacher-binding flow as a title-bar screen whose content is a single
 * BindTeacherFragment.
 */
package com.caltenor.yuegan.module.bind.teacher;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherActivity extends TBaseTitleBarActivity {

    /**
     * The tracked current activity serves as both the intent's context and the launcher, so a
     * foreground activity must exist when this is called.
     */
    public static void start() {
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), BindTeacherActivity.class);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtBindTeacher);
        // The fragment is added only on a fresh start. After recreation the framework restores the
        // existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new BindTeacherFragment());
        }
    }
}
