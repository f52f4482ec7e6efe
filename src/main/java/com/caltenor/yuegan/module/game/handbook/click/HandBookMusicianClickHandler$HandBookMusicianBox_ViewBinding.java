/*
 * Looks up the ten views of a musician box inside a source view and resolves three colours from
 * the source's resources and theme, storing all of them on the target. unbind nulls only the view
 * fields and the target, leaving the colour ints unchanged. A second unbind throws because the
 * target is already null.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HandBookMusicianClickHandler$HandBookMusicianBox_ViewBinding<T extends HandBookMusicianClickHandler.HandBookMusicianBox> implements Unbinder {
  protected T target;

  public HandBookMusicianClickHandler$HandBookMusicianBox_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.mSchoolsTxt = Utils.findRequiredViewAsType(source, R.id.schoolsTxt, "field 'mSchoolsTxt'", TextView.class);
    target.mRareTxt = Utils.findRequiredViewAsType(source, R.id.rareTxt, "field 'mRareTxt'", TextView.class);
    target.mMusicianName = Utils.findRequiredViewAsType(source, R.id.musicianName, "field 'mMusicianName'", TextView.class);
    target.mMusicianDescBg = Utils.findRequiredViewAsType(source, R.id.musicianDescBg, "field 'mMusicianDescBg'", ImageView.class);
    target.mMusicianBg = Utils.findRequiredViewAsType(source, R.id.musicianBg, "field 'mMusicianBg'", FrameLayout.class);
    target.mAbilityTxt = Utils.findRequiredViewAsType(source, R.id.abilityTxt, "field 'mAbilityTxt'", TextView.class);
    target.mMusicianDescTxt = Utils.findRequiredViewAsType(source, R.id.musicianDescTxt, "field 'mMusicianDescTxt'", TextView.class);
    target.mBoxBg = Utils.findRequiredViewAsType(source, R.id.boxBg, "field 'mBoxBg'", RelativeLayout.class);
    target.mMusicianImg = Utils.findRequiredViewAsType(source, R.id.musicianImg, "field 'mMusicianImg'", ImageView.class);
    target.mCollectNumber = Utils.findRequiredViewAsType(source, R.id.collectNumber, "field 'mCollectNumber'", TextView.class);
    // The colours are resolved with the source view's own context, so its theme is passed to
    // ResourcesCompat.getColor.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.normal = ResourcesCompat.getColor(res, R.color.musician_box_normal_color, theme);
    target.rare = ResourcesCompat.getColor(res, R.color.musician_box_rare_color, theme);
    target.poetry = ResourcesCompat.getColor(res, R.color.musician_box_poetry_color, theme);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The three colour fields are primitive ints, so only the view references are cleared.
    target.mSchoolsTxt = null;
    target.mRareTxt = null;
    target.mMusicianName = null;
    target.mMusicianDescBg = null;
    target.mMusicianBg = null;
    target.mAbilityTxt = null;
    target.mMusicianDescTxt = null;
    target.mBoxBg = null;
    target.mMusicianImg = null;
    target.mCollectNumber = null;

    this.target = null;
  }
}
