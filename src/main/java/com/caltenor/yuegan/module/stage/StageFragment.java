/*
 * Fragment version of the stage screen, also implementing StageView and driven by a StagePresenter
 * built in initViews. initData inflates the title and bottom ViewStubs into their holders. The
 * bottom holder opens musician selection for a result, and onActivityResult passes the returned
 * int array to the presenter to start a game. Most StageView callbacks are empty here; only the
 * nickname dialog and its cancelable switch do work.
 */
package com.caltenor.yuegan.module.stage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewStub;

import butterknife.BindView;

import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.golddialog.ChoiceListener;
import com.caltenor.golddialog.InputDialog;
import com.fugue.dosomi.k12.kjb.R;

public class StageFragment extends TBaseFragment<StagePresenter> implements StageView {
    /**
     * Bound by StageFragment_ViewBinding; a ViewStub can be inflated only once, which happens in
     * initData.
     */
    @BindView(R.id.stageTitleStub)
    ViewStub mStageTitleStub;
    @BindView(R.id.stageBottomStub)
    ViewStub mStageBottomStub;
    private StageTitleStubView titleStub;
    private StageBottomStubView bottomStub;
    private InputDialog nickNameDialog;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNicknameDialog() {
        // Built on the first call and reused; unlike the activity's dialog, it shows no gold or
        // energy.
        if (nickNameDialog == null) {
            nickNameDialog = new InputDialog.InputDialogBuilder(getActivity())
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setInputHint(getString(R.string.TxtGameNickHint))
                    .setListener(new ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            presenter.updateNickname(nickNameDialog.getInputText());
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the nickname prompt closes the hosting activity, not just
                            // this fragment.
                            getActivity().finish();
                        }
                    }).create();
        }
        nickNameDialog.show();
    }

    @Override
    public void onNotice(String message) {
    }

    @Override
    public void onTip(String message) {
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void showLotteryGuide() {

    }

    @Override
    public void showGameGuideBtn() {

    }

    @Override
    public void showGameBtnGuide() {

    }

    @Override
    public void showMusicianGuide() {

    }

    @Override
    public void showHandbookGuide() {

    }

    @Override
    public void showHappinessGuide() {

    }

    @Override
    public void showPlayConfirmDialog() {

    }

    @Override
    public void startGamePlay(MusicGameConfigure configure) {

    }

    @Override
    public void initData(Bundle bundle) {
        titleStub = new StageTitleStubView(mStageTitleStub.inflate());
        // The bottom holder gets this fragment so that its start button's result comes back to
        // onActivityResult here.
        bottomStub = new StageBottomStubView(mStageBottomStub.inflate(), this);
    }

    @Override
    public void updateStageInfo(String aboutMusician, int progress, int maxProgress, int earnedEnergy, int earnedCoin) {

    }

    @Override
    public void setDialogCancelable(boolean cancelable) {
        // Requires showNicknameDialog to have run first, because the dialog field is only created
        // there.
        nickNameDialog.setCancelable(cancelable);
        nickNameDialog.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void initViews() {
        // Reads the district from the host activity's intent, with a default of 1, and passes
        // false for the flag that StageActivity takes from its extras.
        presenter = new StagePresenter(getContext(), this, getActivity().getIntent().getIntExtra("REQUEST_INT_TYPE", 1), false);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_concept;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 2007, the code StageBottomStubView uses,
        // starts a game; cancelled results and other requests are ignored.
        if (2007 == requestCode && resultCode == Activity.RESULT_OK) {
            // The int array is read under the key shown; data is dereferenced directly whenever
            // the result is RESULT_OK.
            presenter.startGame(data.getIntArrayExtra("BYTE_ARRAY_DATA_KEY"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
