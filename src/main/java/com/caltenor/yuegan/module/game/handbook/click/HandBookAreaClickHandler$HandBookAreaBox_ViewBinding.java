/*
 * Looks up the six views of an area box inside a source view, assigns them to the target, and
 * nulls them again in unbind. All lookups run in the constructor. After one unbind the target is
 * null, so a second call throws IllegalStateException.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HandBookAreaClickHandler$HandBookAreaBox_ViewBinding<T extends HandBookAreaClickHandler.HandBookAreaBox> implements Unbinder {
  protected T target;

  public HandBookAreaClickHandler$HandBookAreaBox_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has another type.
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'mAreaName'", TextView.class);
    target.mAreaImg = Utils.findRequiredViewAsType(source, R.id.areaImg, "field 'mAreaImg'", ImageView.class);
    target.mBoxBg = Utils.findRequiredViewAsType(source, R.id.boxBg, "field 'mBoxBg'", RelativeLayout.class);
    target.mAreanDescTxt = Utils.findRequiredViewAsType(source, R.id.areanDescTxt, "field 'mAreanDescTxt'", TextView.class);
    target.mAreaAdditionDescTxt = Utils.findRequiredViewAsType(source, R.id.areaAdditionDescTxt, "field 'mAreaAdditionDescTxt'", TextView.class);
    target.mUnlockNumber = Utils.findRequiredViewAsType(source, R.id.unlockNumber, "field 'mUnlockNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAreaName = null;
    target.mAreaImg = null;
    target.mBoxBg = null;
    target.mAreanDescTxt = null;
    target.mAreaAdditionDescTxt = null;
    target.mUnlockNumber = null;

    // Nulling the target marks the binding as cleared for the guard above.
    this.target = null;
  }
}
