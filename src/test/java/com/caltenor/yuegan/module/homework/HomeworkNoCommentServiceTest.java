/*
 * Logs in a different pupil before the app starts, opens book 3 and checks that its record button
 * leads to the danmaku purchase screen instead of starting a capture.
 */
package com.caltenor.yuegan.module.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.main.home3.HomeScreen;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;

import start.AppRun;
import start.RestartTest;

/**
 * Homework for a pupil without comment service: recording homework sends them to buy it.
 */
@Config(instrumentedPackages = "homework.nocomment")
public class HomeworkNoCommentServiceTest extends HomeScreen {
    @BeforeClass
    public static void logInPupilWithoutComments() throws IOException {
        // Assigned in @BeforeClass, which runs before any test instance or its setup, so the app
        // starts with this account.
        RestartTest.login = AppRun.login("13700000001", "123456");
    }

    @Test
    public void recordingHomeworkOpensTheCommentServiceShop() throws Exception {
        Activity detail = HomeworkVideoTest.openBook(app, 3, "Book one");
        assertTrue(AppRun.texts(detail).contains("Scales in G major"));
        Steps.afterThrottle();
        // visible returns the first shown view with this id, skipping hidden copies and anything
        // inside hidden parents.
        HomeworkVideoTest.visible(detail.getWindow().getDecorView(), R.id.videoBtn).performClick();
        assertEquals(BuyDanmakuActivity.class.getName(), Steps.nextIntent(500).getComponent().getClassName());
    }
}
