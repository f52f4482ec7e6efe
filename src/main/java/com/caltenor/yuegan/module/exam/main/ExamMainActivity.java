/*
 * Hosts the exam home screen under a title bar, and can be launched from whichever activity
 * ActivityTracker reports as current through the static startExamMain. The content fragment is
 * added only on a fresh start. On destroy, the handler's queued callbacks and messages are all
 * dropped.
 */
package com.caltenor.yuegan.module.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;

/**
 * 考试首页
 */

public class ExamMainActivity extends TBaseTitleBarActivity {

    private Handler handler = new Handler();
    private boolean initialized = false;

    public static void startExamMain() {
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), ExamMainActivity.class);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            addFragment(new ExamMainFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
