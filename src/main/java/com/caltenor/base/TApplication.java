/*
 * Application that, on creation, sets up shared singletons for storage, overlays, preferences,
 * toasts and external directories, and caches the screen size. Setup runs only when
 * shouldInitialize allows it, so a secondary process skips it unless its name contains secret, and
 * in that case those singletons stay uninitialized.
 */
package com.caltenor.base;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.text.TextUtils;

import com.caltenor.afdl.Sapplication;
import com.caltenor.afdl.ui.overlay.OverlayHelper;
import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.afdl.utils.StorageManager;
import com.caltenor.afdl.utils.StorageUtils;
import com.caltenor.afdl.utils.SystemUtils;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.base.utils.ScreenUtils;

/**
 * 基础App
 */
public class TApplication extends Sapplication {

  private int screenWidth = 0;
  private int screenHeight = 0;

  private void initialize() {
    if (!shouldInitialize()) {
      return;
    }
    // OverlayHelper is set up ahead of ToastHelper, whose show() displays through it.
    StorageManager.getInstance().init(this);
    OverlayHelper.getInstance().init(this);
    // Preferences are keyed by the package name.
    PreferenceHelper.getInstance().init(this, this.getPackageName());
    initScreenSize();
    ToastHelper.getInstance().init(this);
    try {
      // A failure to create the external directories is only logged, so onCreate still completes.
      StorageUtils.initExternalDirs(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initScreenSize() {
    screenWidth = (int) ScreenUtils.getScreenWidth(this);
    screenHeight = (int) ScreenUtils.getScreenHeight(this);
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  public int getDimenPixelOffset(@DimenRes int id) {
    return getResources().getDimensionPixelOffset(id);
  }

  @SuppressWarnings("deprecation")
  public int getColorCompat(@ColorRes int id) {
    // API 23 and later use the theme-aware overload with no theme; older versions fall back to the
    // deprecated call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return this.getResources().getColor(id, null);
    } else {
      return this.getResources().getColor(id);
    }
  }

  // 仅在主进程或名称含"secret"的进程中初始化
  protected boolean shouldInitialize() {
    boolean state = true;
    if (!SystemUtils.isMainProcess(this)) {
      String pn = SystemUtils.getProcessName(this);
      // An empty process name counts as not matching, so initialization is skipped for that
      // process.
      if (!TextUtils.isEmpty(pn)) {
        if (pn.contains("secret")) {
          state = true;
        } else {
          state = false;
        }
      } else {
        state = false;
      }
    }
    return state;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs after the parent's onCreate so the base application is set up first.
    initialize();
  }
}
