/*
 * Runs one music game round on top of the MusiciGameActivity engine and ends it with a reward
 * screen built from the server's reply. The engine's hooks drive it: onPrepare builds the
 * presenter, onGameReady sets timeUp, and onCountdownEnd sends the final position as the score
 * through presenter.endGame. Once timeUp is set, back presses and closeGame open a quit prompt
 * instead of leaving. The reply closes that prompt and shows a GameRewardView, and its dismissal
 * finishes this activity along with the tracked previous screen.
 */
package com.caltenor.yuegan.module.game.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.core.ui.MusiciGameActivity;
import com.caltenor.andengine.sprite.FloatingSprite;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.config.MApplication;
import com.caltenor.proto.Concert;
import com.caltenor.golddialog.ConfirmListener;
import com.caltenor.golddialog.GamePlus2Dialog;
import com.fugue.dosomi.k12.kjb.R;

public class MusiciGamePlayActivity extends MusiciGameActivity implements RewardDismissListener, GamePlayView {

    private GamePlus2Dialog quitDialog;
    private GameRewardView rewardView;
    private GamePlayPresenter presenter;

    private Activity previousActivity;

    private boolean timeUp;

    /**
     * The configure object travels inside the intent and is read back through getConfigure when
     * formatTime needs the level.
     */
    public static void start(MusicGameConfigure configure, Activity context) {
        Intent intent = new Intent(context, MusiciGamePlayActivity.class);
        MusiciGameActivity.putConfigure(intent, configure);
        context.startActivity(intent);
    }

    @Override
    protected float getFlyDuration() {
        return 0.7F;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        // This and formatTime both post through runOnUiThread, so the presenter is created on the
        // same UI thread that later calls endGame.
        runOnUiThread(() -> cancelUpdates());
    }

    @Override
    protected void onGameReady() {
        // Nothing in this class sets it back to false, so from here on every back press and
        // closeGame leads to the quit prompt.
        timeUp = true;
    }

    @Override
    protected void onTick(int position) {

    }

    @Override
    protected void onCountdown(int position) {
    }

    @Override
    protected void onCountdownEnd(int position) {
        runOnUiThread(() -> formatTime(position));
    }

    @Override
    protected void onGameRunning() {
        onGameStarted();
    }

    @Override
    protected void placeNote(FloatingSprite fs, int iX, int iY) {
        if (bounceModifier == null) {
            getScoreText().a(createBounceModifier());
        }
    }

    @Override
    protected String formatCombo(int combo) {
        // The combo count is shown after a fixed happiness label, so a combo of 12 reads as that
        // label followed by 12.
        return "幸福值" + combo;
    }

    @Override
    protected String getTimeTitle() {
        return "剩余时间";
    }

    // Asks for confirmation before leaving a running game
    void scheduleUpdates() {
        if (timeUp) {
            // Back and outside touches cannot dismiss the dialog; confirming finishes the
            // activity. The reference is kept so showEndGame can close the prompt when the result
            // arrives.
            quitDialog = new GamePlus2Dialog.GamePlus2DialogBuilder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(getString(R.string.TxtQuitGameMessage))
                    .setConfirmText(getString(R.string.TxtConfirmQuitGame))
                    .setListener(new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MusiciGamePlayActivity.this.finish();
                        }
                    }).create();
            quitDialog.show();
        }
    }

    private void startGame() {
        runOnUiThread(() -> scheduleUpdates());
    }

    void formatTime(int position) {
        // The countdown position becomes the score, so a countdown ending at position 87 reports
        // endGame(level, 87).
        presenter.endGame(((MusicGameConfigure) getConfigure()).getLevel(), position);
    }

    public void startGameLoop() {
    }

    void cancelUpdates() {
        presenter = new GamePlayPresenter(getApplicationContext(), this);
    }

    @Override
    public void showToast(String info) {
        ToastHelper.getInstance().showInfo(info);
    }

    @Override
    public void showError(String error) {
        ToastHelper.getInstance().showError(error);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEndGame(Concert.endGameResp resp) {
        // An open quit prompt is closed first, leaving only the reward overlay for the player to
        // answer.
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
            quitDialog = null;
        }
        // The overlay is created once, with the application context, and laid over the whole
        // content area; later calls reuse it.
        if (rewardView == null) {
            rewardView = new GameRewardView(MApplication.getInstance());
            rewardView.setRewardListener(this);
            addContentView(rewardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        rewardView.showReward(resp);
    }

    @Override
    public void onRewardClosed() {
        // Dropping the reference keeps onDestroy from calling setVisibility on a view whose
        // animator and rain layout the dismiss click has just cleared.
        rewardView = null;
        finish();
    }

    @Override
    protected void closeGame() {
        if (timeUp) {
            startGame();
        } else {
            super.closeGame();
        }
    }

    @Override
    public void onBackPressed() {
        // Before onGameReady the engine's own back handling runs; after it, the quit prompt is
        // posted to the UI thread.
        if (timeUp) {
            startGame();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Also closes the screen that was in front before this one
        if(previousActivity != null){
            previousActivity.finish();
            previousActivity = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving through the quit prompt skips the reward's dismiss button, which would have
        // stopped the endless wheel and the rain.
        if (rewardView != null) {
            rewardView.setVisibility(View.GONE);
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is refreshed on every resume, so finish closes whichever screen the tracker
        // reported as previous at the latest resume.
        previousActivity = ActivityTracker.getInstance().getPreviousActivity();
        ActivityTracker.getInstance().setCurrentActivity(this);
    }
}
