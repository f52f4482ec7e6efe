/*
 * Loads the player's musicians, arranges them for the selection grid, and turns a chosen team into
 * a game configuration. onStart fetches the musician list once. A successful fetch runs
 * loadMusicians, which builds the unlocked list, pads each genre group with blank entries to a
 * multiple of three, and hands the result to the view. startGame sends the chosen ids, then sums
 * or scales the returned musicians' abilities into a MusicGameConfigure and asks the view to open
 * the game.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

import android.content.Context;

import com.caltenor.andengine.ResourceNames;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.genre.UnlockHelper;
import com.caltenor.yuegan.utils.BgmSettings;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UnlockMusicianPresenter extends BasePresenter<UnlockMusicianView> {

    /**
     * Set only after a successful fetch. While it is null, each onStart fetches again.
     */
    private Concert.musicianListResp musicianList;
    /**
     * Seeded in the constructor from GameResourceManager, then replaced by the padded list that
     * showMusicians receives.
     */
    private List<Concert.MusicianInfo> musicians = new ArrayList<>();

    private String gameType;
    private List<Concert.MusicianInfo> sortedMusicians = new ArrayList<>();
    private ApiRequestHandler requestHandler;

    /**
     * Walks the list once, collecting each run of equal genre in cellList. When the genre changes,
     * the run is topped up with blank entries of the previous genre to a multiple of spanSize and
     * then flushed. Example with spanSize 3 and genres A,A,A,A,B: the A run has 4 items, 4 % 3 =
     * 1, so 2 blanks make 6, and B then gets 2 blanks, giving 9 entries. An empty input returns an
     * empty list. Runs form only from neighbouring items, so a genre split across the input yields
     * two padded groups.
     */
    private List padByGenre(List<Concert.MusicianInfo> musicianInfoList, int spanSize) {
        List<Concert.MusicianInfo> temp = new ArrayList<>();
        List<Concert.MusicianInfo> pagded = new ArrayList<>();
        temp.addAll(musicianInfoList);
        int lastGenre = -1;
        List<Concert.MusicianInfo> cellList = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            Concert.MusicianInfo musician = temp.get(i);
            int musicianGenre = musician.genre;
            // -1 means no run has started yet, so the first item never triggers padding.
            if (lastGenre == -1) {
                // 不用插入空置项
            } else {
                if (musicianGenre != lastGenre) {
                    //插入空置项
                    int leftSize = cellList.size() % spanSize;
                    if (leftSize != 0) {
                        int fillCount = spanSize - leftSize;
                        for (int j = 0; j < fillCount; j++) {
                            Concert.MusicianInfo emptyItem = new Concert.MusicianInfo();
                            emptyItem.genre = lastGenre;
                            cellList.add(emptyItem);
                        }
                    }
                    pagded.addAll(cellList);
                    //清空缓存
                    cellList.clear();
                }
            }
            cellList.add(musician);
            lastGenre = musicianGenre;
        }
        {
            int leftSize = cellList.size() % spanSize;
            if (leftSize != 0) {
                int fillCount = spanSize - leftSize;
                for (int j = 0; j < fillCount; j++) {
                    Concert.MusicianInfo emptyItem = new Concert.MusicianInfo();
                    emptyItem.genre = lastGenre;
                    cellList.add(emptyItem);
                }
            }
            pagded.addAll(cellList);
        }
        return pagded;
    }

    private void loadMusicians(final Concert.UserMunsic[] userMusicians) {
        Observable.create(new Observable.OnSubscribe<List<Concert.MusicianInfo>>() {
            @Override
            public void call(Subscriber<? super List<Concert.MusicianInfo>> subscriber) {
                musicians = UnlockHelper.unlockMusicians(userMusicians, musicians, null);
                musicians = GameResourceManager.getInstance().getUnlockedMusicians(userMusicians);
                // Pads with 3 to match the fragment's three-column grid.
                musicians = padByGenre(musicians, 3);
                subscriber.onNext(musicians);
                subscriber.onCompleted();
            }
        }).compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the loading indicator is hidden, and showMusicians is not
                        // called.
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // Shows the field, which at this point holds the padded list that was
                        // emitted.
                        getView().showMusicians(musicians);
                    }
                });
    }

    private void loadMusicianList() {
        if (musicianList == null) {
            // The handler and its callback are built once and reused by later calls.
            if (requestHandler == null) {
                requestHandler = ConcertApiManager.getInstance().musicianList()
                        .setApiRequestCallback(new ApiCallback() {
                            @Override
                            public void onFailure(int errorCode, String msg) {
                                // A failed fetch leaves musicianList null, so the next onStart
                                // tries again.
                                hideLoading();
                                showToast(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                Concert.musicianListResp resp = (Concert.musicianListResp) data;
                                // Stored before loading so that later onStart calls skip the
                                // network.
                                musicianList = resp;
                                loadMusicians(resp.musician);
                            }
                        });
                addRequest(requestHandler);
            }
            showLoading();
            requestHandler.go();
        }
    }

    public UnlockMusicianPresenter(Context context, UnlockMusicianView view) {
        super(context, view);
        // Starts from GameResourceManager's getMusicians list until server data arrives.
        musicians.addAll(GameResourceManager.getInstance().getMusicians());
    }


    @Override
    public void onCreate() {

    }

    public UnlockMusicianPresenter setGameType(String gameType) {
        this.gameType = gameType;
        return this;
    }

    private Concert.startGameResp startResp;


    public void startGame(int[] ids) {
        showLoading();
        addRequest(
                ConcertApiManager.getInstance().startGame(ids).setApiRequestCallback(new ApiCallback() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Concert.startGameResp resp = (Concert.startGameResp) data;
                        hideLoading();
                        startResp = resp;

                        // baseAudience collects type 1 values and becomes the initial audience.
                        // baseAudience2 collects type 2 values and becomes the total audience.
                        int baseAudience = 0;
                        int baseAudience2 = 0;
                        // Velocity and growth start from the server's values and are scaled down
                        // per ability. Each compound assignment truncates back to int: growth 75
                        // with value 10 gives 75 * 0.9 = 67.5, which is stored as 67.
                        int minVelocity = resp.velocity;
                        int minGrowth = resp.growth;
                        // Iterates the musician ids returned by the server, not the ids passed in.
                        // Ids with no ability entry are skipped.
                        for (int selectedId : resp.musicianId) {
                            Concert.Ability[] abilities = GameResourceManager.getInstance().getAbilities().get(selectedId);
                            if (abilities != null) {
                                for (Concert.Ability ability : abilities) {
                                    switch (ability.type) {
                                        case 1:
                                            baseAudience += ability.value;
                                            break;
                                        case 2:
                                            baseAudience2 += ability.value;
                                            break;
                                        case 3:
                                            // Lowers velocity by value percent: 200 with value 20
                                            // becomes 160. Abilities apply one after another, so
                                            // two values of 20 take 200 to 160 and then to 128.
                                            minVelocity *= ((100 - ability.value) / 100.0f);
                                            break;
                                        case 4:
                                            Logger.d((Object) ("开始计算ability " + ability.value + " 原值 " + minGrowth + " 提高 " + (100 - ability.value) / 100.0f));
                                            minGrowth *= ((100 - ability.value) / 100.0f);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        Logger.d((Object) ("velocity " + minVelocity + " growth " + minGrowth));
                        // Growth feeds setAppearInterval and velocity feeds setExplosionSpeed. The
                        // request type becomes the concert name, and images, music and background
                        // are resolved from the ids in the response.
                        MusicGameConfigure builder = new MusicGameConfigure();
                        builder.setAudienceImages(ResourceNames.getInstance().tgHomeImages(new int[]{resp.spyId}))
                                .setTotalAudience(baseAudience2)
                                .setAppearInterval(minGrowth)
                                .setInitialAudience(baseAudience)
                                .setExplosionSpeed(minVelocity)
                                .setConcertName(gameType)
                                .setMusicFiles(ResourceNames.getInstance().musicianHomeImages(resp.musicianId))
                                .setSoundEnabled(BgmSettings.getInstance().isBgmEnabled())
                                .setDuration(60)
                                .setBackgroundName(ResourceNames.getInstance().mapPlayingBgImage(resp.districtId))
                                .setLevel(resp.concertId);
                        getView().openGame(builder);
                    }
                }).go()
        );
    }

    @Override
    public void onStart() {
        loadMusicianList();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
