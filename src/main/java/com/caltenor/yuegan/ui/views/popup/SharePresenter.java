/*
 * Wraps a focusable PopupWindow around the given content view, full width and as tall as the
 * content, and reports each dismissal through the optional ShareMenuListener. show chooses the
 * window to attach to and pins the popup to the bottom edge. hide, dismiss, dismissGuide and
 * dismissMenu each just dismiss it.
 */
package com.caltenor.yuegan.ui.views.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltenor.afdl.utils.ActivityTracker;

/**
 * Shows a menu view at the bottom of the screen in a popup over the anchor's window (the top
 * activity's when the anchor is not in one).
 */
public class SharePresenter {
    public interface ShareMenuListener {
        void onMenuDismissed();
    }

    private final PopupWindow popup;
    private ShareMenuListener listener;

    public SharePresenter(Context context, View content) {
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable lets the popup be dismissed by touches outside it and
        // by back.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires on every dismissal, whether from one of the hide methods or from the user.
                if (listener != null) {
                    listener.onMenuDismissed();
                }
            }
        });
    }

    public void setListener(ShareMenuListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // A window token means the anchor is attached to a window, so its root view is used.
        // Otherwise the decor view of the tracker's top activity is used, which needs an activity
        // on top.
        View parent = anchor.getWindowToken() != null ? anchor.getRootView()
                : ActivityTracker.getInstance().getTopActivity().getWindow().getDecorView();
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showAt(View anchor) {
        show(anchor);
    }

    public void hide() {
        popup.dismiss();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void dismissGuide() {
        popup.dismiss();
    }

    public void dismissMenu() {
        popup.dismiss();
    }
}
