package com.caltenor.yuegan.module.game.lottery;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.dialog.CustomDialog;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.ScreenUtils;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.db.bean.UserMusicRecord;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.genre.UnlockHelper;
import com.caltenor.yuegan.module.game.handbook.click.HandBookDialogClick;
import com.caltenor.yuegan.module.game.handbook.click.HandBookMusicianClickHandler;
import com.caltenor.yuegan.module.game.lottery.announce.AnnounceActivity;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.guide.game.stage.StageResultGuide;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lottery screen. A roll runs startRoll, then RollRequestTask after ROLL_DELAY, then
 * presenter.drawMusician and onRollSuccess. saveDrawnMusician then runs in the background,
 * followed by showMusicianResult, then ResultConfirmTask after ROLL_RESULT_DISPLAY_LENGTH, then
 * addToHandbook.
 */
public class LotteryFragment extends TBaseFragment<LotteryPresenter> implements LotteryView {

    @BindView(R.id.lotteryMainBtnLayout)
    FrameLayout mLotteryMainBtnLayout;
    @BindView(R.id.backBtn)
    ImageView mBackBtn;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;
    @BindView(R.id.lotteryTitle)
    ImageView mLotteryTitle;
    @BindView(R.id.lotteryBtn)
    TextView mLotteryBtn;
    @BindView(R.id.lotteryImg)
    ImageView mLotteryImg;
    @BindView(R.id.self)
    ImageView mSelf;
    @BindView(R.id.lotterAnnounce)
    TextView mLotterAnnounce;
    @BindView(R.id.lotteryBtnLayout)
    FrameLayout mLotteryBtnLayout;
    @BindView(R.id.noMoneyHint)
    TextView mNoMoneyHint;
    @BindView(R.id.startGuideHolo)
    ImageView mStartGuideHolo;
    @BindView(R.id.startGuideHint)
    ImageView mStartGuideHint;
    @BindView(R.id.blackBg)
    ImageView mBlackBg;
    @BindView(R.id.announceBlackBg)
    View mAnnounceBlackBg;

    /**
     * Milliseconds the spin animation plays before the draw request is sent.
     */
    private static final int ROLL_DELAY = 800;
    /**
     * Milliseconds the result animation plays before the handbook dialog opens.
     */
    private static final int ROLL_RESULT_DISPLAY_LENGTH = 400;

    /**
     * Reused for both labels and cleared before each one, so it may only be touched from the main
     * thread.
     */
    private StringBuilder textBuilder = new StringBuilder();
    /**
     * Bound to the thread that builds the fragment. onDestroy drops every task posted to it.
     */
    private Handler handler = new Handler();

    /**
     * 顯示賺到的金幣和能量値
     * @param earnedCoins   earned coins
     * @param earnedEnergy  earned energy
     */
    private void displayEarnings(int earnedCoins, int earnedEnergy) {
        // energy
        textBuilder.setLength(0);
        // Values above 10000 go through Txt10Thuans divided by 10000 as a float, so 25000 passes
        // 2.5. Exactly 10000 is still shown as "10000".
        if (earnedEnergy > 10000) {
            textBuilder.append(getContext().getString(R.string.Txt10Thuans, (float) earnedEnergy / 10000));
        } else {
            textBuilder.append(earnedEnergy);
        }
        mEarnedEnerge.setText(textBuilder.toString());

        // coins
        textBuilder.setLength(0);
        if (earnedCoins > 10000) {
            textBuilder.append(getContext().getString(R.string.Txt10Thuans, (float) earnedCoins / 10000));
        } else {
            textBuilder.append(earnedCoins);
        }
        mEarnedCoins.setText(textBuilder.toString());
    }

    /**
     * Gives the drawable bounds equal to its intrinsic size. loadAnimations casts the result to
     * AnimationDrawable, so the id it passes must be an animation-list.
     */
    private Drawable makeDrawable(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }



    /**
     * Runs on the main thread through MusicianResultAction. The object comes from getMusicians(),
     * so marking it unlocked changes that shared list entry.
     */
    void showMusicianResult(Concert.MusicianInfo musicianInfo) {
       musicianResult=musicianInfo;
       musicianResult.isUnlocked=true;
        mLotteryImg.setImageDrawable(resultAnimation);
        resultAnimation.start();
        handler.postDelayed(ResultConfirmTask.create(this), ROLL_RESULT_DISPLAY_LENGTH);
    }

    /**
     * 抽歌手结束
     */
    void addToHandbook() {
        // Order matters: reset the machine image, open the musician dialog, then re-enable the
        // button and re-check the price, then reload the announce.
        mLotteryImg.setImageResource(R.drawable.pic_machine01);
        musicianClickHandler.onItemClick(musicianResult);
        SoundEffects.playLottery();
        finishRoll();
        presenter.loadAnnounce();
    }

    @Override
    public void initLayout() {
        layoutId=R.layout.fragment_lottry;
    }

    /**
     * The presenter constructor can call showStartGuide at once, so the bound views must already
     * be in place.
     */
    @Override
    protected void initViews() {
        presenter = new LotteryPresenter(getContext(),this);
        ((LotteryPresenter) presenter).loadAnnounce();

    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before any roll, because startRoll, finishRoll and onDestroy all use the static
        // drawables.
        loadAnimations();

        positionStartGuideHint();

        // Confirming the dialog moves to the stage-result guide (step 5). Dismissing it removes
        // both dark overlays.
        musicianClickHandler = new HandBookMusicianClickHandler(getContext(), new HandBookDialogClick.DialogListener() {
            @Override
            public void onConfirm(HandBookDialogClick dialog) {
                presenter.clearHandlers();
            }

            @Override
            public void onDismiss(HandBookDialogClick dialog) {
                hideView(mBlackBg);
                hideView(mAnnounceBlackBg);
            }
        });

        // Throttled against repeated taps. startRoll also disables the layout until finishRoll.
        mLotteryBtnLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                SoundEffects.playGameCommonClick();
                startRoll();
            }
        });
        mLotterAnnounce.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                SoundEffects.playGameCommonClick();
                AnnounceActivity.start(((LotteryPresenter) presenter).getAnnounce());

            }
        });

        // Starts from the cached student. The presenter later pushes fresh values through
        // onEarningsChanged.
        displayEarnings(UserManager.getInstance().getStudent().gold, UserManager.getInstance().getStudent().energy);
        mLotteryBtn.setText(String.valueOf(GameResourceManager.getInstance().getGameEnv().getCorrectCount()));
        updateNoMoneyHint();
    }



    /**
     * Ends every roll path. The price re-check runs last, so it can undo the enable when gold is
     * below the lottery price.
     */
    private void finishRoll() {
        spinAnimation.stop();
        resultAnimation.stop();
        buttonEnabled = true;
        mLotteryBtnLayout.setEnabled((buttonEnabled));
        updateNoMoneyHint();
    }

    /**
     * Reached when the drawn id is not in getMusicians() or the save throws. Unlike onRollFailed,
     * it also restores the idle machine image.
     */
    void onRollError(Throwable error) {
        finishRoll();
        mLotteryImg.setImageResource(R.drawable.pic_machine01);
    }

    @Override
    public void onRollFailed() {
        finishRoll();
    }

    @Override
    public void onEarningsChanged(int gold, int energy) {
        displayEarnings(gold, energy);
    }


    /**
     * Can only disable the button and show the hint. Nothing here re-enables the button or hides
     * the hint.
     */
    private void updateNoMoneyHint(){
        if (UserManager.getInstance().getStudent().gold < GameResourceManager.getInstance().getGameEnv().getCorrectCount()) {
            mLotteryBtnLayout.setEnabled(false);
            buttonEnabled=false;
            showView(mNoMoneyHint);
        }
    }

    /**
     * Kept in step with mLotteryBtnLayout's enabled state.
     */
    private boolean buttonEnabled;

    /**
     * hideGuide runs first so a running start guide advances its step before the roll begins.
     */
    private void startRoll() {
        hideGuide();
        buttonEnabled =false;
        mLotteryBtnLayout.setEnabled((buttonEnabled));
        mLotteryImg.setImageDrawable(spinAnimation);
        spinAnimation.start();
        handler.postDelayed(RollRequestTask.create(this), ROLL_DELAY);
    }







    /**
     * Written by onRollSuccess and read by the background task in saveDrawnMusician.
     */
    private int musicianId;
    /**
     * Set on the main thread in showMusicianResult and used by addToHandbook.
     */
    private Concert.MusicianInfo musicianResult;

    void fetchRouletteResult() {
        presenter.drawMusician();
    }

    @Override
    public void onRollSuccess(int musicianId) {
        this.musicianId = musicianId;
        saveDrawnMusician();
    }

    /**
     * Looks up and records the draw on the computation scheduler. Results arrive on the main
     * thread, so both actions may touch views. An unknown id emits IllegalArgumentException to
     * RollErrorAction.
     */
    private void saveDrawnMusician() {
        Observable.create(new Observable.OnSubscribe<Concert.MusicianInfo>() {
            @Override
            public void call(Subscriber<? super Concert.MusicianInfo> subscriber) {
                // This local shadows the field, which is assigned only later in
                // showMusicianResult.
                Concert.MusicianInfo musicianResult = null;
                for (Concert.MusicianInfo musicianInfo : GameResourceManager.getInstance().getMusicians()) {
                    if (musicianInfo.id == musicianId) {
                        musicianResult = musicianInfo;
                        break;
                    }
                }

                if (musicianResult != null) {

                    final UserMusicRecord userMusicRecord = new UserMusicRecord();
                    userMusicRecord.setType(musicianResult.id);
                    // The probe has only its type set, so indexOf finds an existing entry only if
                    // UserMusicRecord equality depends on type.
                    int index = GameResourceManager.getInstance().getEntriesB().indexOf(userMusicRecord);
                    if (index != -1) {
                        final UserMusicRecord dbRecord = GameResourceManager.getInstance().getEntriesB().get(index);
                        final Concert.UserMunsic userMunsic = dbRecord.getUserMusic();
                        // Updates both the cached message and its serialized bytes so the two stay
                        // equal.
                        userMunsic.num++;
                        dbRecord.withUserMusic(userMunsic);
                        dbRecord.setData(MessageNano.toByteArray(userMunsic));
                        GameResourceManager.getInstance().getEntriesB().add(index, dbRecord);
                    } else {
                        // A new message's num is 0, so the first draw of a musician records num 1.
                        Concert.UserMunsic userMunsic = new Concert.UserMunsic();
                        userMunsic.musicianId = musicianResult.id;
                        userMunsic.num++;
                        userMusicRecord.setData(MessageNano.toByteArray(userMunsic));
                        GameResourceManager.getInstance().getEntriesB().add(userMusicRecord);
                    }
                    subscriber.onNext(musicianResult);
                } else {
                    subscriber.onError(new IllegalArgumentException());
                }
                subscriber.onCompleted();

            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(MusicianResultAction.create(this), RollErrorAction.create(this));
    }

    /**
     * Acts only while the start-guide pulse runs. It advances GuideManager by one step and removes
     * all guide overlays.
     */
    private void hideGuide(){
        if(guideAnimator !=null && guideAnimator.isRunning()) {
            GuideManager.getInstance().nextStep();
            guideAnimator.cancel();
            hideView(mStartGuideHint);
            hideView(mStartGuideHolo);
            hideView(mBlackBg);
            hideView(mAnnounceBlackBg);
        }
    }

    @OnClick(value = {
            R.id.backBtn,
    })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.backBtn:
                SoundEffects.playBtnBack();
                getActivity().finish();
                break;
        }
    }


    @Override
    public void showAnnounce(Concert.AnnounceInfo announceInfo) {
        UnlockHelper.showLotteryAnnounce(mLotterAnnounce, announceInfo);
    }

    private HandBookMusicianClickHandler musicianClickHandler;

    /**
     * Static, so they are shared by every instance of this fragment and created once by
     * loadAnimations.
     */
    private static AnimationDrawable spinAnimation;
    private static AnimationDrawable resultAnimation;

    private Animator guideAnimator;
    private StageResultGuide stageResultGuide;

    private void loadAnimations() {
        if (spinAnimation == null) {
            spinAnimation = (AnimationDrawable) makeDrawable(R.drawable.lottery_anim);
        }
        if (resultAnimation == null) {
            resultAnimation = (AnimationDrawable) makeDrawable(R.drawable.lottery_result_anim);
        }
    }

    /**
     * Removing the callbacks stops a pending RollRequestTask or ResultConfirmTask from running
     * after destruction. The static animations outlive the fragment, so they are stopped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        spinAnimation.stop();
        resultAnimation.stop();
    }

    /**
     * Runs at most once per fragment. The overlay is screen width by 1.2 times screen height, so a
     * 1920 px screen gives 2304.
     */
    @Override
    public void showStartGuide() {
        if (guideAnimator == null) {
            guideAnimator = AnimationHelper.createAlphaPulse(mStartGuideHolo);
            RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams) mBlackBg.getLayoutParams();
            LP.width = (int) ScreenUtils.getScreenWidth(getContext());
            LP.height = (int) (ScreenUtils.getScreenHeight(getContext())*1.2f);
            mBlackBg.setLayoutParams(LP);
            showView(mBlackBg);
            showView(mAnnounceBlackBg);
            showView(mStartGuideHolo);
            showView(mStartGuideHint);
            guideAnimator.start();
        }
    }

    /**
     * Runs at most once per fragment. It shows a dialog that fills the display and cannot be
     * cancelled, and hands that dialog to the guide view.
     */
    @Override
    public void showStageResultGuide() {
        if (stageResultGuide == null) {
            stageResultGuide=new StageResultGuide(getContext());
            showView(mBlackBg);
            showView(mAnnounceBlackBg);
            final CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setCancelable(false);
            customDialog.setCanceledOnTouchOutside(false);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
            customDialog.setContentView(stageResultGuide, layoutParams);
            stageResultGuide.dialog=customDialog;
            customDialog.show();

        }
    }

    /**
     * Offset added to the hint's top margin, bound from px_50.
     */
    @BindDimen(R.dimen.px_50)
    int px30;
    /**
     * Runs once after the first layout. The listener removes itself before changing the layout
     * params, which would otherwise trigger yet another layout pass.
     */
    private void positionStartGuideHint() {
        // 将引导提示放到抽奖按钮上方
        mLotteryMainBtnLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLotteryMainBtnLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a button layout at y=900 with a 200 px hint and px30=50 gives a top
                // margin of 750.
                int newTopMargin = (int) (mLotteryMainBtnLayout.getY() - mStartGuideHint.getHeight()) + px30;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStartGuideHint.getLayoutParams();
                layoutParams.topMargin = newTopMargin;
                mStartGuideHint.setLayoutParams(layoutParams);
            }
        });
    }

}
