/*
 * Base activity with a full-screen image background behind a fragment area. It uses
 * activity_immer_img, binds the background and container views, enables an immersive status bar
 * and loads the default home background. Subclasses add content with addFragment and can swap the
 * image by resource, or by url through ImageLoader.
 */
package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.utils.ImageLoader;
import com.fugue.dosomi.k12.kjb.R;

public abstract class TImmerImgActivity extends TBaseActivity {

  @BindView(R.id.fragment_content)
  FrameLayout mFragmentContent;

 @BindView(R.id.homeBg)
 public ImageView mHomeBg;

  @Override
  public void initLayout() {
    layoutId = R.layout.activity_immer_img;
  }

  protected void setHomeBgResource(int resource) {
    mHomeBg.setBackgroundResource(resource);
  }

  protected void addFragment(Fragment fragment) {
    addFragment(R.id.fragment_content, fragment);
  }

  public void loadDefaultBackground(String url) {
    loadBackground(url,R.drawable.bg_home_home_normal);
  }

  public void loadBackground(String url, int defaultRes) {
    ImageLoader.getInstance().loadImage(mHomeBg, defaultRes, url);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Binding must come first because loadDefaultBackground draws into mHomeBg.
    ButterKnife.bind(this);
    setImmersiveStatusBar();
    loadDefaultBackground("");
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

  }

}
