/*
 * Runs the stage screen on top of a music-stage base activity and implements StageView, so
 * StagePresenter can drive its dialogs, toasts, guides and its title and bottom bars. onCreate
 * builds the two bar holders and then the presenter from intent extras. setupGameplay posts
 * StageActivityRunnable on the handler, and initStage attaches the bars and starts the presenter.
 * The presenter calls back into updateStageInfo, the guide methods and startGamePlay. launch opens
 * this screen from whichever activity ActivityTracker holds, and onResume and finish keep that
 * tracker in step with this screen.
 */
package com.caltenor.yuegan.module.stage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltenor.andengine.ResourceNames;
import com.caltenor.andengine.core.config.BaseGameConfigure;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.core.ui.BaseMusicStageActvity;
import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.golddialog.ChoiceListener;
import com.caltenor.golddialog.GoldDialog;
import com.caltenor.golddialog.InputDialog;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.play.MusiciGamePlayActivity;
import com.caltenor.yuegan.module.guide.game.musician.AboutMusicianGuide;
import com.caltenor.yuegan.module.guide.game.stage.StageAboutHappinessGuide;
import com.caltenor.yuegan.module.guide.game.stage.StageGameBtnGuide;
import com.caltenor.yuegan.module.guide.game.stage.StageLotteryGuide;
import com.caltenor.yuegan.module.guide.game.stage.StageTujianGuide;
import com.caltenor.yuegan.utils.BgmSettings;
import com.fugue.dosomi.k12.kjb.R;

public class StageActivity extends BaseMusicStageActvity implements StageView {

    /**
     * Set in onCreate; the dialog listeners and the lifecycle methods below dereference it.
     */
    private StagePresenter presenter;
    /**
     * Bound to the looper of the thread that constructs the activity; finish clears every pending
     * callback on it, including the runnable posted by setupGameplay.
     */
    private Handler handler = new Handler();
    private StageTitleStubView2 titleView;
    private StageBottomStubView2 bottomView;
    private InputDialog nickNameDialog;
    private GoldDialog playConfirmDialog;
    private StageLotteryGuide lotteryGuide;
    private AboutMusicianGuide musicianGuide;
    private StageTujianGuide handbookGuide;
    private StageAboutHappinessGuide happinessGuide;
    private StageGameBtnGuide gameBtnGuide;

    @Override
    public void showMessage(String message) {
        // Messages go through the base activity's showBackground, not through a toast.
        showBackground(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
        ToastHelper.getInstance().showInfo(message);
    }

    @Override
    public void showError(String message) {
        ToastHelper.getInstance().showError(message);
    }

    @Override
    public void showNicknameDialog() {
        // Built once, with the gold and energy values read at that moment; later calls reuse it,
        // so those figures are not refreshed.
        if (nickNameDialog == null) {
            nickNameDialog = new InputDialog.InputDialogBuilder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setGold(GameResourceManager.getInstance().getGameEnv().getElapsed())
                    .setEnergy(GameResourceManager.getInstance().getGameEnv().getAttempts())
                    .setInputHint(getString(R.string.TxtGameNickHint))
                    .setListener(new ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            presenter.updateNickname(nickNameDialog.getInputText());
                        }

                        @Override
                        public void onCancel() {
                            // The dialog cannot be cancelled by back or by an outside touch, so
                            // cancelling here is the only way out, and it closes the whole stage
                            // screen.
                            finish();
                        }
                    }).create();
        }
        nickNameDialog.show();
    }

    @Override
    public void showLotteryGuide() {
        // Each guide is created and shown at most once per activity instance; the field stays set,
        // so later calls do nothing even after the guide is gone.
        if (lotteryGuide == null) {
            lotteryGuide = new StageLotteryGuide(getApplicationContext());
            lotteryGuide.show(this);
        }
    }

    @Override
    public void showGameGuideBtn() {
        // Starts the bounce on the bottom bar's guide button; showMusicianGuide stops it again.
        bottomView.startGuideAnimation();
    }

    @Override
    public void showGameBtnGuide() {
        if (gameBtnGuide == null) {
            gameBtnGuide = new StageGameBtnGuide(getApplicationContext(), bottomView);
            gameBtnGuide.show(this);
        }
    }

    @Override
    public void showMusicianGuide() {
        // Stops the bouncing button before the musician guide, whether or not that guide was
        // already shown.
        bottomView.stopGuideAnimation();
        if (musicianGuide == null) {
            musicianGuide = new AboutMusicianGuide(getApplicationContext());
            musicianGuide.show(this);
        }
    }

    @Override
    public void showHandbookGuide() {
        if (handbookGuide == null) {
            handbookGuide = new StageTujianGuide(getApplicationContext());
            handbookGuide.show(this);
        }
    }

    @Override
    public void showHappinessGuide() {
        if (happinessGuide == null) {
            happinessGuide = new StageAboutHappinessGuide(getApplicationContext());
            // Anchored to the title bar's target layout, which exists from onCreate onward.
            happinessGuide.showOnTarget(this, titleView.getTargetLayout());
        }
    }

    @Override
    public void showPlayConfirmDialog() {
        if (playConfirmDialog == null) {
            playConfirmDialog = new GoldDialog.Builder(this)
                    .setListener(new ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            // Both confirm and cancel initialise the game through the presenter;
                            // cancel then also closes the screen.
                            presenter.initGame();
                        }

                        @Override
                        public void onCancel() {
                            presenter.initGame();
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setGold(GameResourceManager.getInstance().getGameEnv().getElapsed())
                    .setEnergy(GameResourceManager.getInstance().getGameEnv().getAttempts())
                    .build();
        }
        playConfirmDialog.show();
    }

    /**
     * Attaches the bars before the presenter starts, so they are on screen for its first updates
     * and dialogs; verifyNickname runs last, after onStart.
     */
    void initStage() {
        addStubViews();
        resumeMusic();
        presenter.onStart();
        presenter.verifyNickname();
    }

    @Override
    public void startGamePlay(MusicGameConfigure musicGameConfigure) {
        MusiciGamePlayActivity.start(musicGameConfigure, this);
    }

    @Override
    public void onNotice(String message) {
    }

    @Override
    public void onTip(String message) {
    }

    @Override
    public void updateStageInfo(String aboutMusician, int progress, int maxProgress, int earnedEnergy, int earnedCoin) {
        titleView.setStageInfo(aboutMusician, progress, maxProgress, earnedEnergy, earnedCoin);
        bottomView.setMusicianId(aboutMusician);
        // The bottom bar's required amount is read from the game environment's question index, not
        // from the parameters.
        bottomView.setRequiredCoin(GameResourceManager.getInstance().getGameEnv().getQuestionIndex());
    }

    @Override
    public void setDialogCancelable(boolean cancelable) {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar holders are built before the presenter, so titleView and bottomView are non-null
        // for every later callback.
        initStubViews();
        // The district number and new-user flag come from the extras that launch writes; if they
        // are missing, the defaults are 1 and false.
        presenter = new StagePresenter(getApplicationContext(), this, getIntent().getIntExtra("REQUEST_INT_TYPE", 1), getIntent().getBooleanExtra("REQUEST_BOOLEAN_TYPE", false));
    }

    @Override
    public void onLoadComplete() {

    }

    private void addStubViews() {
        // Both bars are laid over the existing content at full width, one pinned to the top and
        // one to the bottom. This must run only once, because each holder's view can have only one
        // parent.
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.TOP;
        addContentView(titleView.getView(), titleParams);
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = Gravity.BOTTOM;
        addContentView(bottomView.getView(), bottomParams);
    }

    private void initStubViews() {
        // Inflated with the application context and no parent; they get their layout params only
        // when addStubViews attaches them.
        titleView = new StageTitleStubView2(View.inflate(getApplicationContext(), R.layout.stage_title, null), this);
        bottomView = new StageBottomStubView2(View.inflate(getApplicationContext(), R.layout.stage_bottom, null), this);
    }

    public static void launch() {
        // Starts from the activity that ActivityTracker holds as current, so the tracker must have
        // one when launch is called.
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), StageActivity.class);
        // The background image and music are chosen for the current district, and sound follows
        // the saved music setting.
        putConfigure(intent, new BaseGameConfigure()
                .setBackgroundName(ResourceNames.getInstance().mapPlayEndBgImage(GameResourceManager.getInstance().getCurrentDistrict()))
                .setBgmName(ResourceNames.getInstance().bgmFile(GameResourceManager.getInstance().getCurrentDistrict()))
                .setSoundEnabled(BgmSettings.getInstance().isBgmEnabled()));
        // onCreate reads these two extras back to build the presenter.
        intent.putExtra("REQUEST_INT_TYPE", GameResourceManager.getInstance().getCurrentDistrict());
        intent.putExtra("REQUEST_BOOLEAN_TYPE", GameResourceManager.getInstance().isNewUser());
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void finish() {
        // After the normal finish, releases the bottom bar, drops pending handler work and clears
        // the tracked current activity, so users of the tracker stop reaching this closing screen.
        super.finish();
        bottomView.release();
        handler.removeCallbacksAndMessages(null);
        ActivityTracker.getInstance().setCurrentActivity(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Marks this screen as the tracker's current activity each time it returns to the front;
        // the bottom bar's handbook button and energy dialog read that value.
        ActivityTracker.getInstance().setCurrentActivity(this);

    }

    @Override
    protected void setupGameplay() {
        // Defers stage setup to a later message on the handler instead of running it inside the
        // base class's setup call; finish removes the message if it has not run yet.
        handler.post(StageActivityRunnable.create(this));
    }

}
