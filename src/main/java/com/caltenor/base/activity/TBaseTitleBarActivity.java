/*
 * Base for screens that use the shared title-bar layout. initLayout selects activity_common;
 * initView binds fields, looks up the title-bar views, wires the back button and then hands off to
 * the subclass's initContent. Content goes in as fragments into fragment_content, and exit() plays
 * a back sound before finishing.
 */
package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 带titlebar界面的基类
 */
public abstract class TBaseTitleBarActivity extends TBaseActivity {

  @BindColor(R.color.title_bar_bg)
  int mImmerTitleDefaultColor;

  public ImageView getBackButton() {
    return backButton;
  }

  private ImageView backButton;
  private TextView centerText;
  private TextView rightText;
  private ImageView rightImage;
  private View titleBg;
  public FrameLayout fragmentContainer;
  private View titleBar;

  @Override
  public void initLayout() {
    layoutId = R.layout.activity_common;
  }

  public void addFragment(Fragment fragment) {
    addFragment(R.id.fragment_content, fragment);
  }

  void onBackClicked(View v) {
    exit();
  }

  public void setCenterTitleRes(@StringRes int id) {
    centerText.setText(id);
  }


  @Override
  public void initView(Bundle savedInstanceState) {
    // Must run before the lookups below; it fills mImmerTitleDefaultColor from resources.
    ButterKnife.bind(this);

    titleBg =  findViewById(R.id.titleBg);
    titleBar = findViewById(R.id.title_bar);
    backButton = (ImageView) findViewById(R.id.title_back);
    centerText = (TextView) findViewById(R.id.center_txt);
    rightText = (TextView) findViewById(R.id.right_txt);
    // A back tap goes through exit(), which subclasses can override to change what closing does.
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackClicked(v);
      }
    });
    fragmentContainer = (FrameLayout) findViewById(R.id.fragment_content);
    rightImage = (ImageView) findViewById(R.id.right_img);

    // Called last so subclasses can rely on every view field being set.
    initContent(savedInstanceState);
  }

  public abstract void initContent(Bundle savedInstanceState);

  public void setCenterTitle(String title) {
    // Empty titles are ignored, and the title text is parsed as HTML, so inline markup is
    // rendered.
    if (!TextUtils.isEmpty(title) && centerText != null) {
      centerText.setText(Html.fromHtml(title));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  public void hideTitleBar() {
    goneView(titleBar);
  }


  protected void exit() {
    // The sound starts before the activity finishes.
    SoundEffects.playBtnBack();
    finish();
  }

}
