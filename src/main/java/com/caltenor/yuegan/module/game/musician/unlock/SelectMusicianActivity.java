/*
 * Opens the musician selection screen. start puts a request type string on an Intent, and initView
 * passes it to a new UnlockMusicianFragment. That fragment's presenter later uses the string as
 * the concert name of the game it starts.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TImmerImgActivity;

public class SelectMusicianActivity extends TImmerImgActivity {
    public static void start(String requestType) {
        // The current tracked activity serves both as the Intent context and as the launcher.
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), SelectMusicianActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE", requestType);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        clearFullscreenFlags();
        super.initView(savedInstanceState);
        // The fragment is added only on first creation. A restored instance relies on its saved
        // state instead of adding another fragment.
        if (savedInstanceState == null) {
            Fragment fragment = new UnlockMusicianFragment();
            Bundle bundle = new Bundle();
            bundle.putString("REQUEST_STRING_TYPE", getIntent().getStringExtra("REQUEST_STRING_TYPE"));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
