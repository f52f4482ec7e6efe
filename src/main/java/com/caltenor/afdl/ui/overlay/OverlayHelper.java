package com.caltenor.afdl.ui.overlay;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a view for a moment above whatever screen is open, as a toast.
 */
public class OverlayHelper {
    private static final OverlayHelper instance = new OverlayHelper();
    private Context context;

    public static OverlayHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showAtGravity(View view, int gravity) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
