/*
 * Drives homework browsing from the home screen that HomeScreen brings up. The record button opens
 * the all-homework screen, its second page lists books, and a book item sends an intent to the
 * detail page. Steps advances app time in small slices so replies and posted work are handled
 * before each text check.
 */
package com.caltenor.yuegan.module.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caltenor.yuegan.module.homework.all.AllHomeWorkActivity;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.yuegan.module.main.home3.HomeScreen;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppRun;

/**
 * From home's record button, the commented videos (from home's reply) and, on the second page,
 * the pupil's books from the replacement server; a book opens its detail.
 */
@Config(instrumentedPackages = "homework.browse")
public class HomeworkBrowseTest extends HomeScreen {
    @Test
    public void commentedVideosThenBooksByPageThenABookOpensItsDetail() throws Exception {
        home.findViewById(R.id.recordBtn).performClick();
        // nextIntent polls up to 500 ms of app time for the started intent, and app.open then
        // builds that activity.
        Activity all = app.open(Steps.nextIntent(500));
        assertEquals(AllHomeWorkActivity.class, all.getClass());
        Steps.run(600);
        List<String> texts = AppRun.texts(all);
        assertTrue(texts.toString(), texts.contains("Minuet in G"));
        assertFalse("the pupil has a teacher: no bind button", texts.contains("Bind a teacher"));

        all.findViewById(R.id.allHomeWorkBtn).performClick();
        // A longer run lets the books fetched after the page switch be laid out before the texts
        // are read.
        Steps.run(1500);
        texts = AppRun.texts(all);
        assertTrue(texts.toString(), texts.contains("Book one") && texts.contains("Book two"));

        HomeWorkItemView first = (HomeWorkItemView) all.findViewById(R.id.homeWorkItem1);
        // The page button was clicked moments ago, so this waits past the wall-clock click
        // throttle before the next click.
        Steps.afterThrottle();
        first.performClick();
        Intent detail = Steps.nextIntent(500);
        assertEquals(ExericsBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The book title travels as the string extra and its id as the int extra, and "Book one"
        // carries id 1.
        assertEquals("Book one", detail.getStringExtra("REQUEST_STRING_TYPE"));
        assertEquals(1, detail.getIntExtra("REQUEST_INT_TYPE", 0));
    }
}
