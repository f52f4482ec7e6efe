/*
 * Eagerly created singleton that shows toast-like messages through OverlayHelper. init must be
 * called with a context before any show, because show inflates with that context. Each show
 * inflates a fresh common_toast_layout, sets the message and left icon, and centers the view on
 * screen; showInfo and showError only choose the icon.
 */
package com.caltenor.base.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.ui.overlay.OverlayHelper;
import com.caltenor.base.utils.common.CommonDrawables;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 基于OverlayHelper的Toast
 */
public class ToastHelper {

  private static ToastHelper instance = new ToastHelper();

  private Context context;
  private View toast;
  private TextView messageTv;

  private ToastHelper() {
  }

  public static ToastHelper getInstance() {
    return instance;
  }

  public void init(Context context) {
    this.context = context;
    toast = View.inflate(this.context, R.layout.common_toast_layout, null);
    messageTv = (TextView) toast.findViewById(R.id.message);
  }


  public void showInfo(String message) {
    show(message, CommonDrawables.INFO_ICON);
  }

  public void show(String message, Drawable icon) {
    // Inflating anew on each call means a view already handed to OverlayHelper is never reused.
    toast = View.inflate(context, R.layout.common_toast_layout, null);
    messageTv = (TextView) toast.findViewById(R.id.message);
    messageTv.setText(message);
    // setCompoundDrawables draws the icon with the bounds it already has, so a drawable with no
    // bounds set shows at zero size.
    messageTv.setCompoundDrawables(icon, null, null, null);
    OverlayHelper.getInstance().showAtGravity(toast, Gravity.CENTER);
  }

  public void showError(String message) {
    show(message, CommonDrawables.ERROR_ICON);
  }
}
