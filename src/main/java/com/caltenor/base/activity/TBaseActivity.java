/*
 * Base activity that locks portrait orientation, removes the title bar, and subscribes each
 * instance to EventManager so that broadcast ActivityEvents can close it. onCreate requests no
 * title, calls the parent, sets the orientation and registers; finish() and onDestroy() both
 * unregister. It also forwards social login/share results and permission results to their helpers,
 * reports pause and resume to the analytics agent, and offers window helpers for fullscreen and
 * immersive status bars. Subclasses supply initView, which initialize calls.
 */
package com.caltenor.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.GenericEvent;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.yuegan.ui.activity.MainActivity;
import com.caltenor.yuegan.ui.views.loading.YueGanLoading;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用基类
 */
public abstract class TBaseActivity extends BaseActivity {

  public abstract void initView(Bundle savedInstanceState);

  private void initExtras() {
  }

  @Override
  public void initialize(final Bundle savedInstanceState) {
    initView(savedInstanceState);
  }

  public void finishIfTarget(ActivityEvent event) {
    if (event.data != null) {
      // event.data must be a String holding the activity name; it is compared for equality with
      // getActivityName.
      if (((String) event.data).equals(getActivityName())) {
        finish();
      }
    }
  }


  @Override
  public void setScreenOrientation() {
    // 设置手机方向为竖向
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  public void onAppUpdate(ActivityEvent event) {

  }

  @Override
  protected void initLoadingView() {
    // Replaces the parent's loading view with YueGanLoading, which showLoading and dismissLoading
    // then use.
    loadingView = new YueGanLoading(this);
  }

  @Override
  public void finish() {
    // Unregistering before super.finish stops further events from reaching an activity that is
    // finishing; onAfterFinish runs last as a subclass hook.
    EventManager.getInstance().unregister(this);
    super.finish();
    dismissLoading();
    onAfterFinish();
  }

  public void requestNoTitle() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  public void onAfterFinish() {
  }

  public void closeActivity() {
    finish();
  }

  /**
   * 如果本activity不是栈顶，则关闭
   */
  public void closeWithoutTop() {
    if (!ActivityTracker.getInstance().isTopActivity(this)) {
      finish();
    }
  }


  public void requestStoragePermission() {
    // Requests storage access with request code 101 only when it is missing. The result comes back
    // through onRequestPermissionsResult, which passes it to PermissionUtils.
    if (!PermissionUtils
        .hasPermission(TBaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

      PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
    } else {
      Logger.d((Object) "we has access external storage permission!");
    }

  }

  public void clearFullscreenFlags() {
    WindowManager.LayoutParams params = getWindow().getAttributes();
    // Clears only the fullscreen bit from the current flags and writes the attributes back, then
    // drops the no-limits layout flag.
    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setAttributes(params);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  public void setImmersiveStatusBar() {
    // API 21 and later lay content out behind a transparent status bar; API 19 and 20 add the
    // translucent-status flag to the window attributes; older versions are left unchanged.
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT >= 19) {
      WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
      localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
    }
  }


  public void setupEdgeTracking() {
    getSwipeBackLayout().setEdgeTrackingEnabled(8);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result is offered to both social handlers before the base class sees it.
    SnsManager.getInstance().handleActivityResult(requestCode, resultCode, data);
    SnsManager.getInstance().handleShareActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is added, so the no-title request comes
    // before super.onCreate.
    requestNoTitle();
    super.onCreate(savedInstanceState);
    setScreenOrientation();
    EventManager.getInstance().register(this);
    initExtras();
  }

  @Override
  protected void onDestroy() {
    EventManager.getInstance().unregister(this);
    // Clears the swipe-back layout's children before the parent teardown.
    getSwipeBackLayout().removeAllViews();
    super.onDestroy();
  }

  public void onEventMainThread(ActivityEvent evt) {
    // CLOSE finishes each receiving activity, CLOSE_WITHOUT_TOP spares the top one, GOTO_RECOMMEND
    // spares MainActivity, CLOSE_SPEC closes only the activity named in the event, and APP_UPDATE
    // goes to the onAppUpdate hook.
    switch (evt.type) {
      case ACTIVITY_EVENT_TYPE_CLOSE:
        closeActivity();
        break;
      case ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP:
        closeWithoutTop();
        break;
      case ACTIVITY_EVENT_TYPE_GOTO_RECOMMEND:
        if (!MainActivity.class.getSimpleName().equals(getActivityName())) {
          finish();
        }
        break;
      case ACTIVITY_EVENT_TYPE_CLOSE_SPEC:
        finishIfTarget(evt);
        break;
      case ACTIVITY_EVENT_TYPE_APP_UPDATE:
        onAppUpdate(evt);
        break;
      default:
        break;

    }
  }

  public void onEventMainThread(GenericEvent evt) {

  }


  @Override
  protected void onPause() {
    super.onPause();

    // Pause and resume are reported to the analytics agent so it can track screen sessions.
    MobclickAgent.onPause(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // PermissionUtils receives the outcome of requests such as the storage request made with code
    // 101.
    PermissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }


  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }
}
