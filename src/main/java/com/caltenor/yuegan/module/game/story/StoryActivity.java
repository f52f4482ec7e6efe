/*
 * Opens a screen that shows a title and an HTML body of text: launchStory packs both strings into
 * an Intent under two keys, and initView copies them into the arguments of a new StoryFragment so
 * the fragment can display them.
 */
package com.caltenor.yuegan.module.game.story;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TImmerImgActivity;

public class StoryActivity extends TImmerImgActivity{
    /**
     * The current activity from ActivityTracker is both the Intent's context and the starter, so a
     * foreground activity must exist; both extras are strings, and their keys must match those
     * read in initView and StoryFragment.
     */
    public static void launchStory(String title, String content) {
        Intent i = new Intent(ActivityTracker.getInstance().getCurrentActivity(), StoryActivity.class);
        i.putExtra("REQUEST_STRING_TYPE",title);
        i.putExtra("REQUEST_INT_TYPE",content);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(i);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Skipped when savedInstanceState is non-null, so the fragment is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            // display the first fragment
            StoryFragment sAbout = new StoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("REQUEST_STRING_TYPE", getIntent().getStringExtra("REQUEST_STRING_TYPE"));
            bundle.putString("REQUEST_INT_TYPE", getIntent().getStringExtra("REQUEST_INT_TYPE"));
            sAbout.setArguments(bundle);
            addFragment(sAbout);
        }
    }
}
