/*
 * Hosts the lottery screen: it clears the fullscreen flags, uses bg_shelf as the default
 * background and adds one LotteryFragment.
 */
package com.caltenor.yuegan.module.game.lottery;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TImmerImgActivity;
import com.fugue.dosomi.k12.kjb.R;

public class LotteryActivity extends TImmerImgActivity{

    public static void initExtras(){
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(),LotteryActivity.class);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void loadDefaultBackground(String sb) {
        super.loadBackground(sb,R.drawable.bg_shelf);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        clearFullscreenFlags();
        super.initView(savedInstanceState);
        // Added only on first creation; after a recreation the fragment manager restores the
        // existing fragment, so adding again would stack a second copy.
        if(savedInstanceState==null) addFragment(new LotteryFragment());
    }

    @Override
    public void requestNoTitle() {
        clearFullscreenFlags();
    }
}
