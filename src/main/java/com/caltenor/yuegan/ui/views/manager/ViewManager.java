package com.caltenor.yuegan.ui.views.manager;

import android.content.Context;

/**
 * Holds the application context for views built outside an activity.
 */
public class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();
    private Context context;

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
