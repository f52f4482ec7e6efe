/*
 * Calls the presenter makes on the fragment; times arrive in milliseconds for the seek bar and as
 * formatted strings for the labels.
 */
package com.caltenor.yuegan.module.video;

import com.caltenor.afdl.mvp.view.base.BaseView;
import com.caltenor.proto.Data;

import java.util.List;

public interface VideoCommentView extends BaseView {
    void resetPlayback();

    /**
     * null clears the playing marker.
     */
    void showDanmaku(Data.Danmaku danmaku);

    void showGiftReward(String image, int play, String reward);

    void setDanmakuList(List<Data.Danmaku> dms);

    void setPlayProgress(int progress);

    void setMaxProgress(int maxProgress);

    void showPauseState();

    void focusComment(int position);

    void setPlayingTime(String time);

    void setTotalDuration(String duration);

    void showPlayState();
}
