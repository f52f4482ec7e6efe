/*
 * Opens the exercise book detail screen: launch passes the book id and title as intent extras, and
 * initContent sets the title and hosts a fragment that receives the id.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.proto.Exercisebook;

/**
 * 题库详情
 */

public class ExericsBookDetailActivity extends TBaseTitleBarActivity {
    /**
     * Starts from whichever activity ActivityTracker reports as current; eId and title go under
     * the same keys that initContent reads.
     */
    public static void launch(Exercisebook.ExerciseBook book) {
        Activity activity= ActivityTracker.getInstance().getCurrentActivity();
        Intent intent=new Intent(activity,ExericsBookDetailActivity.class);
        intent.putExtra("REQUEST_INT_TYPE",book.eId);
        intent.putExtra("REQUEST_STRING_TYPE",book.title);
        activity.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitle(getIntent().getStringExtra("REQUEST_STRING_TYPE"));
        // The fragment is added only on a fresh start, so it is not added twice after recreation.
        // A missing id is passed on as -1.
        if (savedInstanceState==null) {
            Fragment fragment=new ExericsBookFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("REQUEST_INT_TYPE",getIntent().getIntExtra("REQUEST_INT_TYPE",-1));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }
}
