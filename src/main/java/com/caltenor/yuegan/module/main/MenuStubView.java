/*
 * A pop-up menu overlay. It fades in on show, and on dismiss it fades out and then goes GONE. A
 * tap on the root or a released back key while visible dismisses it. Three buttons play a click
 * sound, hide the menu at once without fading, and start another screen. The two animators are
 * fields so later calls can reuse them and a show can cancel a dismiss that is still running.
 */
package com.caltenor.yuegan.module.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.push.ui.MessageActivity;
import com.caltenor.yuegan.module.rank.RankActivity;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class MenuStubView extends BaseViewHolder {
    @BindView(R.id.bindBtn)
    public TextView mBindBtn;
    @BindView(R.id.bookBtn)
    public TextView mBookBtn;
    @BindView(R.id.buyDanmakuBtn)
    public TextView mBuyDanmakuBtn;
    @BindView(R.id.examBtn)
    public TextView mExamBtn;
    @BindView(R.id.messageBtn)
    public TextView mMessageBtn;
    @BindView(R.id.rankBtn)
    public TextView mRankBtn;
    @BindView(R.id.settingBtn)
    public TextView mSettingBtn;
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    public MenuStubView(View view) {
        super(view);
        // The root view covers the menu, so a tap that no button catches lands here and dismisses
        // the menu.
        view.setOnClickListener(MenuStubClickListener.create(this));
        view.setOnKeyListener(MenuStubKeyListener.create(this));
    }

    public void updateBuyDanmakuHint(int count) {
        // The count fills the string resource's format argument, so count 3 puts 3 into the hint
        // before it is rendered as HTML.
        TextViewUtils.setHtmlText(this.mBuyDanmakuBtn, getContext().getString(R.string.TxtMenuBuyDanmakuHint, new Object[]{Integer.valueOf(count)}));
    }

    void onBackgroundClick(View v) {
        dismiss();
    }

    public void setMessageSelected(boolean selected) {
        this.mMessageBtn.setSelected(selected);
    }

    boolean onBackKey(View view, int keyCode, KeyEvent event) {
        // onKey fires for both press and release. Only the release of back on a visible view (0 is
        // View.VISIBLE) dismisses and returns true. The press and all other keys return false and
        // pass on.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || view.getVisibility() != 0) {
            return false;
        }
        dismiss();
        return true;
    }

    @OnClick({R.id.rankBtn, R.id.messageBtn, R.id.buyDanmakuBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        // hide() sets GONE right away without the fade, so the menu is gone before the next screen
        // starts.
        hide();
        switch (view.getId()) {
            case R.id.buyDanmakuBtn:
                BuyDanmakuActivity.initExtras();
                break;
            case R.id.messageBtn:
                MessageActivity.launch();
                break;
            case R.id.rankBtn:
                RankActivity.start();
                break;
            default:
                break;
        }
    }

    public void show() {
        // The message button is marked selected whenever the student's comment field is nonzero.
        setMessageSelected(UserManager.getInstance().getStudent().comment != 0);
        // The animator is created once and reused. The view is made visible again (a dismiss
        // leaves it GONE), then alpha fades from 0 to 1 over 200 ms.
        if (this.hideAnimator != null) {
            // Cancelling a running animator also fires onAnimationEnd, which calls hide(). That is
            // why this must run before super.show(), or the view would end up GONE.
            this.hideAnimator.cancel();
        }
        super.show();
        if (this.showAnimator == null) {
            this.showAnimator = ObjectAnimator.ofFloat(getView(), "Alpha", new float[]{0.0f, 1.0f});
            this.showAnimator.setDuration(200);
        }
        this.showAnimator.start();
    }

    public void dismiss() {
        // The listener is attached only once, when the animator is first built, so repeated
        // dismisses do not stack hide() calls.
        if (this.hideAnimator == null) {
            this.hideAnimator = ObjectAnimator.ofFloat(getView(), "Alpha", new float[]{1.0f, 0.0f});
            this.hideAnimator.setDuration(200);
            this.hideAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    MenuStubView.this.hide();
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        this.hideAnimator.start();
    }

    @Override
    public void onShow() {
        super.onShow();
        show();
    }
}
