package com.caltenor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.caltenor.afdl.views.AfdlWebView;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.yuegan.utils.UrlSchemeHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebViewActivity extends TBaseTitleBarActivity
    implements AfdlWebView.WebViewListener {

  private AfdlWebView webView;
  /**
   * Created along with the activity on the main thread, so tasks posted from the bridge run on
   * that thread.
   */
  private Handler handler = new Handler();

  private String sessionId;
  private int uid;


  public static void start(Activity fa, String url, String title) {
    Intent intent = new Intent(fa, WebViewActivity.class);
    intent.putExtra("WEBVIEW_URL_KEY", url);
    intent.putExtra("WEBVIEW_TITLE_KEY", title);
    intent.putExtra("REQUEST_INT_TYPE",
        ApiFactory.getInstance().getUid());
    intent.putExtra("REQUEST_STRING_TYPE", ApiFactory.getInstance().getSessionId());
    fa.startActivity(intent);
  }

  public static void startForResult(Fragment fa, String url, String title, int requestCode) {
    Intent intent = new Intent(fa.getActivity(), WebViewActivity.class);
    intent.putExtra("WEBVIEW_URL_KEY", url);
    intent.putExtra("WEBVIEW_TITLE_KEY", title);
    intent.putExtra("REQUEST_INT_TYPE",
        ApiFactory.getInstance().getUid());
    intent.putExtra("REQUEST_STRING_TYPE", ApiFactory.getInstance().getSessionId());
    fa.startActivityForResult(intent, requestCode);
  }


  @Override
  public void onProgressChanged(int progress) {

    // Hides the loading view once progress passes 80, before the page has fully loaded.
    if (progress > 80) {
      dismissLoading();
    }
  }

  @Override
  public void onReceivedTitle(String title) {
    setCenterTitle(title);
  }

  @Override
  public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    return false;
  }

  private boolean handleRecordVideoUrl(String url) {
    boolean retVal = false;
    // Only an exact match counts; the activity returns RESULT_OK with an empty intent to its
    // caller.
    if (url.equals("ovt://record_video")) {
      setResult(RESULT_OK, new Intent());
      finish();
      retVal = true;
    }
    return retVal;
  }

  // task audio page
  private boolean handleAudioTaskUrl(String url) {
    boolean retVal = false;
    if (url.equals("ovt://task_audio_student")) {
      setResult(RESULT_OK, new Intent());
      finish();
      retVal = true;
    }
    return retVal;
  }


  @Override
  public boolean shouldOverrideUrlLoading(String url) {
    // The checks run in order and stop at the first true one; a true result reports the url as
    // handled here.
    return handleRecordVideoUrl(url) || handleAudioTaskUrl(url) || UrlSchemeHandler
        .getInstance().isNativeScheme(url);
  }

  @Override
  public void initContent(Bundle savedInstanceState) {
    setCenterTitle(getIntent().getStringExtra("WEBVIEW_TITLE_KEY"));
    webView = new AfdlWebView(this);
    fragmentContainer
        .addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
    webView.init(this, this);
    showLoading();
    // Exposed to page script as window.userInfo.
    webView.addJavascriptInterface(new UserInfoBridge(), "userInfo");
    webView.loadUrl(buildUrl());
  }


  @Override
  public void onBackPressed() {
    if (webView != null) {
      // Steps back through the web view's history before leaving the screen.
      if (webView.canGoBack()) {
        webView.goBack();
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The web view is stopped and released after the parent teardown.
    destroyWebView();
  }


  private void destroyWebView() {
    if (webView != null) {
      webView.stopLoading();
      webView.release();
      webView = null;
    }
  }

  private String buildUrl() {
    // Expects a non-null url extra. Example: a url page with no ?, uid 5 and no session extra
    // becomes page?version=V&uid=5&session=0&platform=android, where V is the app versionName.
    // Each parameter is skipped when its name already appears anywhere in the url as a substring.
    sessionId = getIntent().getStringExtra("REQUEST_STRING_TYPE");
    if (TextUtils.isEmpty(sessionId)) {
      // A missing session becomes 0, and that value is also what the page later receives from
      // injectUserInfo.
      sessionId = "0";
    }
    uid = getIntent().getIntExtra("REQUEST_INT_TYPE", 0);
    String url = getIntent().getStringExtra("WEBVIEW_URL_KEY");
    String params = "";

    if (url.contains("?")) {
      params += "&" + getVersionParam();
    } else {
      url += "?";
      params += getVersionParam();
    }
    if (!url.contains("uid=")) {
      params += "&uid=" + uid;
    }

    if (!url.contains("session")) {
      try {
        params += "&session=" + URLEncoder.encode(sessionId, "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    if (!url.contains("platform")) {
      params += "&platform=android";
    }
    return url + params;
  }

  /**
   * 获取版本号参数
   */
  private String getVersionParam() {
    PackageManager pm = getPackageManager();
    PackageInfo pi;
    String version = "";
    try {
      pi = pm.getPackageInfo(getPackageName(), 0);
      // On lookup failure the parameter stays empty.
      version = "version=" + pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

  void injectUserInfo() {
    // Runs on the main thread through InjectUserInfoTask. Both urls must be present and their
    // hosts must match ignoring case, so pages on other hosts never receive the uid and session.
    String currentUrl = webView.getUrl();
    String startUrl = getIntent().getStringExtra("WEBVIEW_URL_KEY");
    if (currentUrl == null || startUrl == null) {
      return;
    }
    String startHost = Uri.parse(startUrl).getHost();
    if (startHost == null || !startHost.equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
      return;
    }
    // uid and sessionId were cached by buildUrl, so this relies on initContent having run.
    webView.loadUrl("javascript:GetUserInfo(" + uid + ",'" + sessionId + "')");
  }

  private void postUserInfo() {
    // JavascriptInterface methods run on a background thread, so the web view call is handed to
    // the main-thread handler.
    handler.post(InjectUserInfoTask.create(this));
  }

  @Override
  protected void exit() {
    // Overrides the base exit so closing skips the back sound.
    finish();
  }

  public class UserInfoBridge {

    @JavascriptInterface
    public void GetUserInfo() {
      postUserInfo();
    }
  }


}
