/*
 * View holder for the bottom bar of the fragment-based stage screen. ButterKnife binds its three
 * image buttons to onClick, which plays a click sound and then goes to the lottery, the handbook
 * or musician selection.
 */
package com.caltenor.yuegan.module.stage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.module.game.handbook.HandBookActivity;
import com.caltenor.yuegan.module.game.lottery.LotteryActivity;
import com.caltenor.yuegan.module.game.musician.unlock.SelectMusicianActivity;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class StageBottomStubView extends BaseViewHolder {
    @BindView(R.id.luckyDrawer)
    ImageView mLuckyDrawer;
    @BindView(R.id.shelfBtn)
    ImageView mShelfBtn;
    @BindView(R.id.startGameBtn)
    ImageView mStartGameBtn;

    private Fragment parentFragment;

    /**
     * Keeps the fragment so the start button can open musician selection with the result returned
     * to that fragment.
     */
    public StageBottomStubView(View view, Fragment fragment) {
        super(view);
        parentFragment = fragment;
    }

    @OnClick({R.id.luckyDrawer, R.id.shelfBtn, R.id.startGameBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.luckyDrawer:
                LotteryActivity.initExtras();
                break;
            case R.id.shelfBtn:
                HandBookActivity.start(ActivityTracker.getInstance().getCurrentActivity());
                break;
            case R.id.startGameBtn:
                // Request code 2007 is the one StageFragment.onActivityResult checks before it
                // starts the game with the returned data.
                parentFragment.startActivityForResult(new Intent(parentFragment.getActivity(), SelectMusicianActivity.class), 2007);
                break;
        }
    }
}
