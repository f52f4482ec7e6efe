/*
 * Drives the stage screen: it works out the district name and happiness targets from the district
 * list, fetches the student profile, handles nickname entry, and turns a start-game response into
 * a music game configuration for the view. The constructor computes the district values,
 * subscribes to game events and, while the guide is unfinished, to guide steps; onDestroy undoes
 * both subscriptions. onStart loads the profile. verifyNickname either asks for a nickname or
 * shows the guide. A saved nickname triggers initGame, which reloads the profile and shows the
 * guide. District-change events rerun the district setup.
 */
package com.caltenor.yuegan.module.stage;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.andengine.ResourceNames;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.guide.GuideListener;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.utils.BgmSettings;
import com.orhanobut.logger.Logger;

import java.util.List;

public class StagePresenter extends BasePresenter<StageView> {
    /**
     * Id of the district being shown; it is replaced whenever a district-change event arrives.
     */
    private int districtId;
    /**
     * When false, verifyNickname skips the nickname and play dialogs and only shows the guide.
     */
    private boolean checkNickname;
    /**
     * Handle of the latest nickname request; it is cancelled before each new attempt so only the
     * newest one reports back.
     */
    ApiRequestHandler nicknameRequest;
    private String districtName;
    /**
     * Cached stage values passed to updateStageInfo. loadProfile refreshes happiness here, but it
     * sends energy and gold straight from its response without storing them.
     */
    private int happiness;
    private int unlockHappiness;
    private int energy;
    private int gold;
    /**
     * Name sent in the last updateNickname call; it is written into the local profile only after
     * the server accepts it.
     */
    private String pendingNickname;
    /**
     * The same instance is added to and removed from the guide manager, so removal matches what
     * was registered.
     */
    private GuideListener guideListener;
    /**
     * Response of the most recent successful startGame call.
     */
    private Concert.startGameResp lastStartGameResp;
    /**
     * One shared callback serves every nickname request.
     */
    private ApiCallback nicknameCallback = new ApiCallback<User.UserSetNicknameResp>() {
        @Override
        public void onSuccess(User.UserSetNicknameResp result) {
            // Copies the accepted name into the cached profile, so later reads of the profile see
            // the new nickname.
            Data.UserProfile currentUser = UserManager.getInstance().getProfile();
            //修改昵称
            currentUser.nickname = pendingNickname;
            UserManager.getInstance().setProfile(currentUser);

            hideLoading();
            // Re-enables dismissing the dialog, which updateNickname turned off while the request
            // ran.
            getView().setDialogCancelable(true);
            //设置成功 初始化游戏
            initGame();
        }

        @Override
        public void onFailure(int code, String message) {
            // Reruns the nickname check against the unchanged stored student, so the user is
            // prompted again according to that state.
            verifyNickname();
            hideLoading();
            showToast(message);
            getView().setDialogCancelable(true);
        }
    };
    /**
     * Profile request handler, built once and reused by every loadProfile call.
     */
    ApiRequestHandler profileRequest;

    public StagePresenter(Context context, StageView view, int districtId, boolean checkNickname) {
        super(context, view);
        this.guideListener = GuideStepListener.create(this);
        this.districtId = districtId;
        this.checkNickname = checkNickname;
        initDistrict();
        EventManager.getInstance().register(this);
        registerGuide();
    }

    /**
     * 获取用户信息
     */
    private void loadProfile() {
        // The first call builds and registers the request. Later calls cancel the running one and
        // issue the same handler again, so at most one profile fetch is outstanding.
        if (profileRequest == null) {
            //获取用户信息
            profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp result) {
                    //记录学生信息
                    UserManager.getInstance().setStudent(result.student);
                    // Only happiness is kept in the presenter; the student record as a whole goes
                    // to the user manager.
                    StagePresenter.this.happiness = result.student.happiness;
                    //更新UI
                    getView().updateStageInfo(districtName, happiness, unlockHappiness, result.student.energy, result.student.gold);
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
            addRequest(profileRequest);
        } else {
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    /**
     * Resolves the current district and the happiness needed to unlock the next one, then pushes
     * all stage values to the view.
     */
    private void initDistrict() {
        int currentDistrictId = districtId;
        GameResourceManager.getInstance().getCurrentDistrict();
        Concert.DistrictInfo districtInfo = null;
        for (Concert.DistrictInfo d : GameResourceManager.getInstance().getDistricts()) {
            if (d.id == currentDistrictId) {
                districtInfo = d;
                break;
            }
        }
        List<Concert.DistrictInfo> districtInfos = GameResourceManager.getInstance().getDistricts();
        int index = -1;
        // Here index holds the position after the current district. With districts A, B and C and
        // B current, i is 1, so index is 2 and C's unlockHappyniess is used. With C current, index
        // is 3, which equals the size, so C's own value is used instead.
        for (int i = 0; i < districtInfos.size(); i++) {
            if (districtInfos.get(i).id == currentDistrictId) {
                index = i + 1;
                break;
            }
        }
        // Gold and energy are read even when the district is not found, but the view is only
        // updated when it is found.
        gold = UserManager.getInstance().getStudent().gold;
        energy = UserManager.getInstance().getStudent().energy;
        if (districtInfo != null) {
            districtName = districtInfo.districtName;
            happiness = UserManager.getInstance().getStudent().happiness;
            //解锁下一个城市的幸福度
            if (index != -1 && index < districtInfos.size()) {
                unlockHappiness = districtInfos.get(index).unlockHappyniess;
            } else {
                unlockHappiness = districtInfo.unlockHappyniess;
            }
            getView().updateStageInfo(districtName, happiness, unlockHappiness, energy, gold);
        }
    }

    /**
     * The listener is attached only while the guide is unfinished, so a completed guide never
     * reaches showGuide this way.
     */
    private void registerGuide() {
        if (!GuideManager.getInstance().isCompleted()) {
            GuideManager.getInstance().addListener(guideListener);
        }
    }

    private void unregisterGuide() {
        GuideManager.getInstance().removeListener(guideListener);
        guideListener = null;
    }

    /**
     * Maps the current guide step to the matching view prompt; steps not listed show nothing, and
     * a completed guide shows nothing at all.
     */
    private void showGuide() {
        if (!GuideManager.getInstance().isCompleted()) {
            int step = GuideManager.getInstance().getGuideStep();
            switch (step) {
                case 3://抽奖指南页
                    getView().showLotteryGuide();
                    break;
                case 6://排练指南
                    getView().showGameBtnGuide();
                    break;
                case 7://点击排练
                    getView().showGameGuideBtn();
                    break;
                case 9://观众指南页
                    getView().showMusicianGuide();
                    break;
                case 10://乐游宝典指南
                    getView().showHandbookGuide();
                    break;
                case 11://幸福值指南页
                    getView().showHappinessGuide();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the guide and event subscriptions so this presenter gets no further callbacks
        // after destruction.
        unregisterGuide();
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        // The profile is fetched each time the screen starts, so values changed elsewhere appear
        // on return.
        loadProfile();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * The step argument is unused because showGuide reads the step from the guide manager.
     */
    void onGuideStep(int step) {
        showGuide();
    }

    public void updateNickname(String name) {
        // A null or empty name is ignored: no request is sent and the dialog state is left as it
        // was.
        if (!TextUtils.isEmpty(name)) {
            this.pendingNickname = name;
            // The dialog cannot be dismissed until the nickname callback restores it, on both
            // success and failure.
            getView().setDialogCancelable(false);
            showLoading();
            cancelRequest(nicknameRequest);
            nicknameRequest = UserApiManager.getInstance().setUserNickname(name).setApiRequestCallback(nicknameCallback).go();
            addRequest(nicknameRequest);
        }
    }

    /**
     * Requests a game start for the chosen musicians and builds the game configuration from the
     * response plus each musician's abilities.
     */
    public void startGame(int[] musicianIds) {
        showLoading();
        addRequest(ConcertApiManager.getInstance().startGame(musicianIds).setApiRequestCallback(new ApiCallback<Concert.startGameResp>() {
            @Override
            public void onSuccess(Concert.startGameResp result) {
                hideLoading();
                lastStartGameResp = result;
                int velocity = result.velocity;
                int growth = result.growth;
                int initialAudiences = 0;
                int totalAudiences = 0;
                //计算乐团加成效果
                for (int i = 0; i < result.musicianId.length; i++) {
                    int musicianId = result.musicianId[i];
                    Concert.Ability[] abilities = GameResourceManager.getInstance().getAbilities().get(musicianId);
                    if (abilities != null) {
                        //遍历乐团技能
                        for (Concert.Ability ability : abilities) {
                            // Types 1 and 2 add to the initial and total audience. Types 3 and 4
                            // scale velocity and growth by the value taken as a percentage, and
                            // each result is truncated back to int: velocity 7 with value 150
                            // gives 7 × 1.5 = 10.5, stored as 10. A second such ability multiplies
                            // again.
                            switch (ability.type) {
                                case 1:
                                    initialAudiences += ability.value;
                                    break;
                                case 2:
                                    totalAudiences += ability.value;
                                    break;
                                case 3: {
                                    velocity *= (ability.value / 100f);
                                }
                                break;
                                case 4: {
                                    growth *= (ability.value / 100f);
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                MusicGameConfigure configure = new MusicGameConfigure();
                // Duration is fixed at 60. Image, music and background names come from the
                // response's musician, spy and district ids, and sound follows the BGM setting.
                configure.setTotalAudience(totalAudiences).setAppearInterval(growth).setInitialAudience(initialAudiences)
                        .setExplosionSpeed(velocity).setConcertName(districtName).setMusicFiles(ResourceNames.getInstance().musicianHomeImages(result.musicianId))
                        .setBgmName(ResourceNames.getInstance().bgmFile(result.spyId))
                        .setSoundEnabled(BgmSettings.getInstance().isBgmEnabled())
                        .setDuration(60).setBackgroundName(ResourceNames.getInstance().mapPlayingBgImage(result.districtId));
                getView().startGamePlay(configure);
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                showToast(message);
            }
        }).go());
    }

    /**
     * 初始化游戏
     */
    public void initGame() {
        // Asks the server to initialise the game. On success the profile is reloaded and the guide
        // step is shown; a failure is only logged.
        addRequest(ConcertApiManager.getInstance().initialGame().setApiRequestCallback(new ApiCallback<Concert.initialGameResp>() {
            @Override
            public void onSuccess(Concert.initialGameResp result) {
                Logger.d("初始化成功");
                loadProfile();
                showGuide();
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.d("初始化失败 " + message);
            }
        }).go());
    }

    /**
     * Chooses the next prompt: with checkNickname set, a missing nickname opens the nickname
     * dialog and an existing one opens the play confirmation. Otherwise only the guide is shown.
     */
    public void verifyNickname() {
        Logger.d("昵称 " + UserManager.getInstance().getStudent().nickName);
        if (checkNickname) {//检查用户昵称
            if (TextUtils.isEmpty(UserManager.getInstance().getStudent().nickName)) {
                getView().showNicknameDialog();
            } else {
                getView().showPlayConfirmDialog();
            }
        } else {
            showGuide();
        }
    }

    /**
     * Receives game events through the event manager registration. Only a district change is
     * handled: the event code becomes the new district id, the district values are recomputed and
     * the event label is shown.
     */
    public void onEventMainThread(GameEvent event) {
        switch (event.type) {
            case GAME_EVENT_TYPE_DISTRICT_CHANGED:
                districtId = event.code;
                initDistrict();
                getView().showMessage(event.label);
                break;
            default:
                break;
        }
    }
}
