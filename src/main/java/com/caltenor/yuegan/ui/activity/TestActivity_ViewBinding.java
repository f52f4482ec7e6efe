/*
 * Binds a TestActivity's views. The constructor finds fourteen views in the source tree and stores
 * them in the target's fields. Nine of them get click listeners that call the target's onClick.
 * Those nine views are also kept in private fields, so unbind can detach their listeners without
 * looking them up again. unbind then clears every field and the target. It may run only once,
 * because a second call finds target null and throws.
 */
package com.caltenor.yuegan.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these clickable views is held from construction until unbind, which detaches its
   * listener and sets it to null.
   */
  private View registerView;

  private View loginView;

  private View modifyPwdView;

  private View shareView;

  private View updateView;

  private View bannerView;

  private View wechatPayView;

  private View aliPayView;

  private View uploadPicView;

  public TestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the target's field, and then
    // kept as the raw view for its listener and for unbind.
    View view;
    // Each findRequired lookup fails with an error naming the quoted field when the id is absent,
    // so binding stops early instead of leaving a field null.
    target.mSina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'mSina'", Button.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", Button.class);
    target.mQq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'mQq'", Button.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    registerView = view;
    // All nine listeners call the same target.onClick, and the View passed in tells the clicks
    // apart; the debouncing base drops a repeated click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPwd, "field 'mModifyPwd' and method 'onClick'");
    target.mModifyPwd = Utils.castView(view, R.id.modifyPwd, "field 'mModifyPwd'", TextView.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'mUpdate' and method 'onClick'");
    target.mUpdate = Utils.castView(view, R.id.update, "field 'mUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onClick'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", TextView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'mWechatPay' and method 'onClick'");
    target.mWechatPay = Utils.castView(view, R.id.wechat_pay, "field 'mWechatPay'", Button.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "field 'mAliPay' and method 'onClick'");
    target.mAliPay = Utils.castView(view, R.id.ali_pay, "field 'mAliPay'", Button.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_pic, "field 'mUploadPic' and method 'onClick'");
    target.mUploadPic = Utils.castView(view, R.id.upload_pic, "field 'mUploadPic'", Button.class);
    uploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // getDimensionPixelSize turns the px_20 dimension into whole pixels for the target's px50
    // field.
    target.px50 = source.getResources().getDimensionPixelSize(R.dimen.px_20);
  }

  /**
   * Clears the bound fields, then removes each listener so the views no longer reach the target
   * through the anonymous classes, and sets target to null last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSina = null;
    target.mWechat = null;
    target.mQq = null;
    target.mAccount = null;
    target.mPwd = null;
    target.mRegister = null;
    target.mLogin = null;
    target.mModifyPwd = null;
    target.mShare = null;
    target.mUpdate = null;
    target.mBanner = null;
    target.mWechatPay = null;
    target.mAliPay = null;
    target.mUploadPic = null;

    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    uploadPicView.setOnClickListener(null);
    uploadPicView = null;

    this.target = null;
  }
}
