/*
 * Creates a ShareExamPassView and attaches it, hidden, on top of the activity's content so it can
 * be shown later.
 */
package com.caltenor.yuegan.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltenor.yuegan.module.exam.sign.view.result.ShareExamPassView;

public class ShareExamPassInflater {
    public static ShareExamPassView inflateSharePassView(Activity activity) {
        ShareExamPassView view = new ShareExamPassView(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // addContentView places the view over the existing layout at wrap-content size, and each
        // call adds another one. GONE keeps it from drawing or taking space until the caller makes
        // it visible.
        activity.addContentView(view, lp);
        view.setVisibility(View.GONE);
        return view;
    }
}
