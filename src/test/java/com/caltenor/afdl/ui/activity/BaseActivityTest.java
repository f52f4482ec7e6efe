/*
 * A Robolectric test that builds a BaseActivity subclass whose layout hook names activity_common.
 * It checks the view tree built around that layout: content inside the content container, a title
 * bar with real height placed above it, and the whole inside the swipe-back layout. It then checks
 * that hiding the title bar sets its container to GONE. Last, it checks that showLoading and
 * dismissLoading show and hide a dialog whose progress text is visible.
 */
package com.caltenor.afdl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A plain Application takes the place of any app-defined application class for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /** A title-bar screen as TBaseTitleBarActivity lays it out: its layout hook names activity_common. */
    public static class TitleBarScreen extends BaseActivity {
        @Override
        public void initLayout() {
            // The ids the test looks up, such as title_bar, fragment_content and the containers,
            // are expected in the tree built from this layout.
            layoutId = R.layout.activity_common;
        }

        @Override
        public void initialize(Bundle savedInstanceState) {
        }
    }

    @Test
    public void showsContentUnderItsTitleBarAndShowsAndHidesLoading() {
        TitleBarScreen screen = Robolectric.buildActivity(TitleBarScreen.class).setup().get();
        // Drains main-looper tasks posted during setup before the tree is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View content = screen.findViewById(R.id.fragment_content);
        View titleBar = screen.findViewById(R.id.title_bar);
        ViewGroup container = screen.findViewById(R.id.activity_content_container);
        // The container is the content's grandparent, not its parent: one view sits between them.
        assertSame(container, ((View) content.getParent()).getParent());
        assertTrue(titleBar.getHeight() > 0);
        // Content starting at or below the title bar's bottom shows that it is not drawn under the
        // bar.
        assertTrue(content.getTop() >= titleBar.getBottom());
        ViewGroup parent = screen.findViewById(R.id.activity_parent_container);
        assertTrue(parent.indexOfChild(screen.findViewById(R.id.activity_title_bar_container)) < parent.indexOfChild(container));
        assertSame(screen.getSwipeBackLayout(), parent.getParent());

        screen.setTitleBarVisible(false);
        assertEquals(View.GONE, screen.findViewById(R.id.activity_title_bar_container).getVisibility());

        screen.showLoading();
        // getLatestDialog is the last dialog created, here the loading dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.progress_txt).isShown());
        screen.dismissLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
