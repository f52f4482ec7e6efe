/*
 * Hides the soft keyboard by asking the input method service to close it for the window of
 * whichever view currently has focus.
 */
package com.caltenor.afdl.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * Hides the soft keyboard from the activity's focused view, if any.
     */
    public static void hideSoftInput(Activity activity) {
        // A null activity, or no focused view, leaves nothing to hide.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
