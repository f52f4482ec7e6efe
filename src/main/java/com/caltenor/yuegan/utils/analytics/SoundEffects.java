/*
 * Gives short static shortcuts for the app's UI sound effects, each playing one raw resource
 * through the SoundPlayer singleton with the application context. Because every call goes through
 * SoundPlayer.play, all of them stay silent while sound effects are disabled, and each starts a
 * fresh MediaPlayer that frees itself when done. playCommonClick and playCommonClickEffect play
 * the same resource. playBtnBack is the only one that catches and prints exceptions; the others
 * let them reach the caller.
 */
package com.caltenor.yuegan.utils.analytics;

import com.caltenor.config.MApplication;
import com.fugue.dosomi.k12.kjb.R;

public class SoundEffects {
    public static void playCommonClick(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.common_click_effect);
    }

    public static void playReward(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.reward);
    }

    public static void playStartRecord(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.start_record);
    }

    public static void playPunchCard(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.punch_card);
    }

    public static void playStopRecord(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.stop_record);
    }

    public static void playBtnBack(){
        // Any exception from creating or starting the player is printed and swallowed, so a
        // back-button press is never interrupted by a sound failure.
        try {
            SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.btn_back);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void playGameBack(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.game_back);
    }

    public static void playGameCommonClick(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.game_common_click);
    }

    public static void playMusicianClick(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.musician_click);
    }

    public static void playLottery(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.lottery);
    }

    public static void playCommonClickEffect(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.common_click_effect);
    }

    public static void playGameOver(){
        SoundPlayer.getInstance().play(MApplication.getInstance(), R.raw.game_over);
    }
}
