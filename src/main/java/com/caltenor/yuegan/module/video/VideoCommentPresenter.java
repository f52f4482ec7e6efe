/*
 * Runs video playback with a synchronized comment track: construction attaches player listeners,
 * then loads gifts and comments in sequence before starting the video. videoId 0 skips both loads,
 * -1 still fetches gifts but builds comments locally, and other values fetch gifts then the
 * comments for that id. A one-second ticker reads the video position, updates the view and focuses
 * the comment recorded for the current second through timeIndexMap. Comment media plays on a
 * separate player; tapping one pauses the video, and a callback from that player resumes it.
 */
package com.caltenor.yuegan.module.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.GiftApiManager;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Gift;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.utils.IjkVideoPlayer;
import com.caltenor.yuegan.utils.DemoDanmakuManager;
import com.fugue.dosomi.k12.kjb.R;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频评论
 */
public class VideoCommentPresenter extends BasePresenter<VideoCommentView> implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {

    /**
     * 0 plays with no comments or gifts, -1 uses comments from DemoDanmakuManager, and any other
     * value is the id sent to the comment request.
     */
    private final int videoId;
    private String demoPath;
    private Handler handler = new Handler();
    private boolean playerInitialized = false;
    private String playingUrl;
    private IjkVideoView videoView;
    /**
     * Cleared by info code 801 and not set back anywhere in this class, after which seekTo does
     * nothing.
     */
    private boolean seekEnabled = true;
    /**
     * Set once the comment load finishes or fails (or at once for videoId 0); togglePlayback and
     * seekTo do nothing while it is false.
     */
    boolean danmakuReady = false;
    /**
     * Maps a comment's videoTime second to its row index; duplicate seconds keep the last index,
     * e.g. times 5, 5, 12 give {5:1, 12:2}.
     */
    Map<Integer, Integer> timeIndexMap = new HashMap<>();
    /**
     * Plays a comment's msg as a media source, apart from the video; replaced on each new comment
     * by resetDanmakuPlayer.
     */
    private IjkVideoPlayer danmakuPlayer = new IjkVideoPlayer();
    /**
     * Compared by reference in onDanmakuHit to tell a repeat tap on the same comment from a tap on
     * a new one.
     */
    private Data.Danmaku lastDanmaku;
    private Map<Integer, Gift.Gifts> giftMap = new HashMap<>();
    private boolean completed;
    /**
     * True while a comment tap has paused the video, so the comment player's callback knows to
     * resume it.
     */
    private boolean pausedByDanmaku = false;
    private ApiRequestHandler danmakuRequest;
    private ApiRequestHandler giftRequest;

    public VideoCommentPresenter(Context context, VideoCommentView v, int videoId, IjkVideoView videoView, String demoPath) {
        super(context, v);
        this.videoId = videoId;
        this.videoView = videoView;
        this.demoPath = demoPath;
        initPlayer();
        resetDanmakuPlayer();
        loadGiftList();

    }

    /**
     * Each comment gets a fresh player with msg as its source, and the row marker is shown
     * straight away.
     */
    private void showComment(String msg, Data.Danmaku tggDanmaku) {
        resetDanmakuPlayer();
        danmakuPlayer.setDataSource(msg);
        getView().showDanmaku(tggDanmaku);
    }

    /**
     * progress is in ms, e.g. 12500 gives second 12; focus happens only when the second changes,
     * so each second triggers at most one focusComment, and lastSecond starting at -1 lets second
     * 0 be checked on the first tick.
     */
    private void updateProgress(int progress) {
        getView().setPlayingTime(formatTime(progress));
        getView().setPlayProgress(progress);
        int sec = progress / 1000;
        Logger.d((Object) ("标注 " + sec + " 上一个 " + lastSecond));
        //计算当前播放到的位置
        if (lastSecond != sec) {
            lastSecond = sec;
            if (timeIndexMap.containsKey(lastSecond)) {
                getView().focusComment(timeIndexMap.get(lastSecond));
            }
        }
    }

    /**
     * Same comment: pause if playing, resume if prepared, otherwise rebuild and replay unless
     * getState() returns 1. A different comment stops the old player before the new one starts.
     */
    private void onDanmakuHit(Data.Danmaku danmaku) {
        if (lastDanmaku == danmaku) {
            if (danmakuPlayer.isPlaying()) {
                pauseDanmaku();
            } else if (danmakuPlayer.isPrepared()) {
                danmakuPlayer.togglePlayback();
            } else if(danmakuPlayer.getState() != 1){
                showComment(danmaku.msg, danmaku);
            }
        } else {
            lastDanmaku = danmaku;
            //重启弹幕
            danmakuPlayer.stop();
            showComment(danmaku.msg, danmaku);
        }
    }

    private void updateDuration(int duration) {
        getView().setTotalDuration(formatTime(duration));
        getView().setMaxProgress(duration);
    }

    /**
     * Examples: 3725000 ms gives 01:02:05 and 65000 ms gives 01:05; the hour field appears only
     * from one hour up.
     */
    private String formatTime(int time) {
        int sec = time / 1000;
        int second = sec % 60;
        int minute = (sec / 60) % 60;
        int hour = sec / 3600;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
    }

    /**
     * The old player is stopped and released before being replaced, and the callback is attached
     * to the new instance.
     */
    private void resetDanmakuPlayer() {
        if (danmakuPlayer != null) {
            danmakuPlayer.stop();
            danmakuPlayer.release();
        }
        danmakuPlayer = new IjkVideoPlayer();
        danmakuPlayer.initPlayer();
        danmakuPlayer.setCallback(captureListener);
    }

    private void pauseDanmaku() {
        if (danmakuPlayer.isPlaying()) {
            danmakuPlayer.pause();
        }
    }

    /**
     * Each request object is built once and reused on later calls. On failure an error is shown
     * and the comments load without gifts.
     */
    private void loadGiftList() {
        // With nothing to load, playback starts at once.
        if (videoId == 0) {
            markReadyAndPlay();
        } else {
            if (giftRequest == null) {
                giftRequest = GiftApiManager.getInstance()
                        .fetchGiftList()
                        .setApiRequestCallback(new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                handleGiftList((Gift.fetchGiftListResp) data);
                            }

                            // A gift failure still loads comments; giftMap stays empty, so
                            // showGiftReward later shows nothing.
                            @Override
                            public void onFailure(int errorCode, String msg) {
                                getView().showError(msg);
                                loadDanmakuList();
                            }

                            public void handleGiftList(Gift.fetchGiftListResp resp) {
                                // A later gift with the same giftId overwrites an earlier one.
                                for (Gift.Gifts gift : resp.giftList) {
                                    giftMap.put(gift.giftId, gift);
                                }
                                loadDanmakuList();
                            }
                        });
                addRequest(giftRequest);
            }
            showLoading();
            giftRequest.go();
        }
    }

    private void loadDanmakuList() {
        // -1 builds comments locally, skipping the request and its loading indicator.
        if (videoId == -1) {
            loadLocalDanmakuList();
        } else {
            if (danmakuRequest == null) {
                //加载当前弹幕list
                danmakuRequest = TaskApiManager.getInstance()
                        .fetchDanmakuList(videoId)
                        .setApiRequestCallback(new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                handleDanmakuList((Task.FetchTaskDanmakuResp) data);
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                // On failure playback still starts, with no comment list set and
                                // timeIndexMap empty.
                                danmakuReady = true;
                                hideLoading();
                                togglePlayback();
                            }

                            public void handleDanmakuList(Task.FetchTaskDanmakuResp resp) {
                                hideLoading();
                                danmakuReady = true;
                                // Sorted by time so that row order matches play order before the
                                // indices are recorded.
                                List<Data.Danmaku> danmakuList = Arrays.asList(resp.danmaku);
                                Collections.sort(danmakuList, DanmakuTimeComparator.getInstance());
                                for (int i = 0; i < danmakuList.size(); i++) {
                                    Data.Danmaku danmaku = danmakuList.get(i);
                                    timeIndexMap.put(danmaku.videoTime, i);
                                }
                                getView().setDanmakuList(danmakuList);
                                togglePlayback();
                            }
                        });
                addRequest(danmakuRequest);
            }
            showLoading();
            danmakuRequest.go();
        }
    }

    private void startProgressTicker() {
        getView().showPlayState();
        // Removing first keeps a single ticker queued even when started twice, e.g. by
        // togglePlayback and then by rendering start.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    private void stopProgressTicker() {
        handler.removeCallbacks(progressTicker);
    }

    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            //播放中每秒刷新一次进度
            handler.removeCallbacks(this);
            // Rescheduling stops once the video is not playing, so the loop ends on pause or
            // completion without an explicit stop.
            if (videoView.isPlaying()) {
                int progress = videoView.getCurrentPosition();
                updateProgress(progress);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Guarded so the native libraries load and listeners attach once per presenter, even though
     * togglePlayback calls this on every toggle.
     */
    private void initPlayer() {
        if (!playerInitialized) {
            playerInitialized = true;
            // load ijk extension libraries
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            // setup video view listeners
            videoView.setOnCompletionListener(this);
            videoView.setOnInfoListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnPreparedListener(this);
        }
    }


    private void releasePlayer() {
        // Detaching listeners means the video widget no longer calls back into this presenter.
        if (videoView != null) {
            //释放播放
            videoView.setOnCompletionListener(null);
            videoView.setOnInfoListener(null);
            videoView.setOnErrorListener(null);
            videoView.setOnPreparedListener(null);
            videoView.stopPlayback();
        }
    }

    private void stopDanmaku() {
        if (danmakuPlayer != null) {
            danmakuPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        stopProgressTicker();
        stopDanmaku();
    }

    public void seekTo(int progress) {
        // Seeks are ignored before loading finishes and after code 801 arrives; progress is in ms.
        if (danmakuReady && seekEnabled) {
            videoView.seekTo(progress);
        }
    }

    /**
     * A playing, not completed video is paused through togglePlayback before the comment is
     * played.
     */
    public void onDanmakuUpdate(Data.Danmaku danmaku) {
        if (!completed && videoView.isPlaying()) {
            togglePlayback();
            // togglePlayback acts only when danmakuReady, so this becomes true only when the pause
            // really happened.
            pausedByDanmaku = danmakuReady;
        }
        onDanmakuHit(danmaku);
    }

    @Override
    public void onPause() {
        // Both the video and the comment player are paused when the host pauses.
        pause();
        pauseDanmaku();
    }

    public void seekToSecond(int second) {
        // Seconds become ms, e.g. 12 gives 12000, and the label and bar are set directly because
        // the ticker only updates them while playing.
        seekTo(second * 1000);
        getView().setPlayingTime(formatTime(second * 1000));
        getView().setPlayProgress(second * 1000);
    }

    /**
     * Callback given to every comment player; b, c, a(String) and b(String) clear the row marker
     * with showDanmaku(null).
     */
    private com.valnofen.landscapevideocapture.a.a_2 captureListener = new com.valnofen.landscapevideocapture.a.a_2() {
        @Override
        public void a(String msg, int e, int eid) {

        }

        @Override
        public void a() {

        }

        @Override
        public void b() {
            getView().showDanmaku(null);
        }

        @Override
        public void c() {
            getView().showDanmaku(null);
        }

        @Override
        public void a(IMediaPlayer mp) {

        }

        // Clears the marker and, if a comment paused the video and it has not completed, resumes
        // it through togglePlayback.
        @Override
        public void a(String file) {
            getView().showDanmaku(null);
            if (!completed && pausedByDanmaku) {
                pausedByDanmaku = false;
                togglePlayback();
            }
        }

        @Override
        public void b(String file) {
            getView().showDanmaku(null);
        }


        @Override
        public void a(int i, int j) {

        }

        @Override
        public void a(int i) {

        }
    };

    /**
     * Last whole second handled by updateProgress; -1 so that second 0 is not skipped on the first
     * tick.
     */
    private int lastSecond = -1;

    /**
     * Called from focusComment for gift comments. giftId 1 to 4 pick a local icon, and any other
     * id returns with nothing shown, as does an id missing from giftMap. Energy is preferred over
     * gold, and if neither is positive the reward text is empty.
     */
    public void showGiftReward(Data.Danmaku danmaku) {

        Gift.Gifts giftInfo = giftMap.get(danmaku.giftId);
        int giftIcon;
        switch (danmaku.giftId) {
            case 1:
                giftIcon = R.drawable.ic_luzhi_xiaohua_normal;
                break;
            case 2:
                giftIcon = R.drawable.ic_luzhi_yinguang_normal;
                break;
            case 3:
                giftIcon = R.drawable.ic_luzhi_1jinbi_normal;
                break;
            case 4:
                giftIcon = R.drawable.ic_luzhi_jinbi_normal;
                break;
            default:
                return;
        }
        if (giftInfo != null) {
            String giftReword;
            if (giftInfo.energy > 0) {
                giftReword = getContext().getString(R.string.TxtVideoCommentGiftReward, giftInfo.energy, getContext().getString(R.string.TxtEnegeNumber));
            } else if (giftInfo.gold > 0) {
                giftReword = getContext().getString(R.string.TxtVideoCommentGiftReward, giftInfo.gold, getContext().getString(R.string.TxtCoinNumber));
            } else {
                giftReword = "";
            }
            getView().showGiftReward(giftInfo.image, giftIcon, giftReword);
        }

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    private void loadLocalDanmakuList() {
        // Indices follow the list order as built, without sorting.
        List<Data.Danmaku> tggDanmakuList = DemoDanmakuManager.getInstance().buildDanmakuList();
        for (int i = 0; i < tggDanmakuList.size(); i++) {
            Data.Danmaku danmaku = tggDanmakuList.get(i);
            timeIndexMap.put(danmaku.videoTime, i);
        }
        hideLoading();
        getView().setDanmakuList(tggDanmakuList);
        markReadyAndPlay();
        DemoDanmakuManager.getInstance().setDemoEnabled(true);
    }

    /**
     * Used when no remote comment load runs: for videoId 0 and for the local list.
     */
    private void markReadyAndPlay() {
        danmakuReady = true;
        togglePlayback();
    }

    /**
     * The play/pause toggle. It does nothing until danmakuReady. The first start loads demoPath;
     * later starts resume the same source.
     */
    public void togglePlayback() {
        if (danmakuReady) {
            initPlayer();
            if (videoView.isPlaying()) {
                pause();
                getView().showPauseState();
                stopProgressTicker();
            } else {
                if (TextUtils.isEmpty(playingUrl)) {
                    playingUrl = demoPath;
                    videoView.setRender(2);
                    videoView.setVideoURI(Uri.parse(playingUrl));
                    videoView.start();
                } else {
                    videoView.start();
                }
                // Cleared on every start, so after a replay the comment callback may again resume
                // the video.
                completed = false;
                startProgressTicker();
            }
        }
    }

    public void pause() {
        // The pause state is shown even when the video is already paused, so the button stays
        // correct after onPause.
        getView().showPauseState();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // completed stops onDanmakuUpdate and the comment callback from toggling the video after
        // it ends; updateProgress(0) sets lastSecond to 0 and focuses any comment at second 0.
        completed = true;
        updateProgress(0);
        getView().resetPlayback();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        updateProgress(0);
        getView().resetPlayback();
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Rendering start restarts the ticker, buffering start and end toggle the loading
        // indicator, and code 801 turns off seeking for the rest of this presenter.
        switch (what) {
            case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                startProgressTicker();
                break;
            }
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START: {
                showLoading();
                break;
            }
            case 801: {
                seekEnabled = false;
                break;
            }
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END: {
                hideLoading();
                break;
            }
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The duration in ms sets both the total label and the seek bar maximum, so bar progress
        // and seekTo share ms units.
        updateDuration((int) mp.getDuration());
    }


}
