/*
 * Runs two exam-module scenarios as the pupil without a teacher. It does not extend
 * ExamVideoJobsTest; it reuses an instance of it for setup and for the polling helpers. The server
 * is started once for the class, and each test first opens home through that instance. Each test
 * then drives an activity and reads the outcome from toasts, views and the next started activity.
 */
package com.caltenor.yuegan.module.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.ui.views.card.CardPagerAdapter;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppRun;

/**
 * The exam and comment jobs for the pupil without a teacher: signing up is refused; the free comments are
 * activated, then a purchase stays unpaid (the billing stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExamVideoJobsTest.NoTeacher.class, instrumentedPackages = "exam.fresh")
public class ExamNewPupilJobsTest {
    /**
     * JUnit does not manage this instance; only its helpers and its app field are used, so
     * openHome must run before any helper touches app.
     */
    private final ExamVideoJobsTest s = new ExamVideoJobsTest();

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @Before
    public void openHome() {
        s.openHome();
    }

    @Test
    public void e1APupilWithoutTeacherIsToldToBindOne() throws InterruptedException {
        Activity exam = s.openExamHome();
        // Half a second of app time lets the exam cards load before the first card is tapped.
        s.app.run(500);
        ViewPager cards = exam.findViewById(R.id.cardViewPager);
        assertEquals(exam.getString(R.string.TxtBindTeacherForExam),
                s.toastAfter(() -> ((CardPagerAdapter<?>) cards.getAdapter()).getCardView(0).performClick()));
        // Null means the refused tap started no activity, so sign-up stayed closed.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void f1FreeCommentsAreActivatedThenAPurchaseStaysUnpaid() throws InterruptedException {
        // Must lead to a start of BuyDanmakuActivity, because next waits for a started intent and
        // fails if its class differs.
        BuyDanmakuActivity.initExtras();
        Activity buy = s.next(BuyDanmakuActivity.class);
        TextView action = buy.findViewById(R.id.actionBtn);
        s.until(() -> action.getVisibility() == View.VISIBLE);
        assertEquals("Activate 3 free comments", action.getText().toString());
        assertEquals("3 free comments activated", s.toastAfter(action::performClick));
        // The activation finishes the buy screen by itself.
        s.until(buy::isFinishing);

        BuyDanmakuActivity.initExtras();
        Activity again = s.next(BuyDanmakuActivity.class);
        ViewGroup items = again.findViewById(R.id.itemContainer);
        // On the second visit the two purchase items replace the activation button.
        s.until(() -> items.getChildCount() == 2);
        assertEquals(View.GONE, again.findViewById(R.id.actionBtn).getVisibility());
        assertEquals("6.00 yuan for 10 comments", ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertEquals("Payment failed", s.toastAfter(() -> menu.getContentView().findViewById(R.id.ali_pay).performClick()));
        // The unpaid purchase leaves the buy screen open.
        assertFalse(again.isFinishing());
    }
}
