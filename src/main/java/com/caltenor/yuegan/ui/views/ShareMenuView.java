/*
 * Share panel view that inflates its layout into itself and passes display to a SharePresenter,
 * which show, hide and destroy forward to. Every button uses a throttled click listener. Cancel
 * plays the click sound and hides. Each share or save button hides first, then, only if the public
 * listener field is set, plays the sound and reports a platform constant plus the clicked view's
 * id. destroy dismisses the presenter and drops both references, so it must be the last call.
 */
package com.caltenor.yuegan.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.yuegan.ui.views.popup.SharePresenter;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 分享对话框
 */
public class ShareMenuView extends LinearLayout {

    /**
     * Created in the constructor and nulled by destroy; show, hide and setListener dereference it
     * without a check.
     */
    private SharePresenter presenter;
    /**
     * Public callback that callers assign directly. It is separate from the SharePresenter
     * listener passed through setListener.
     */
    public ShareCallback listener;

    public ShareMenuView(Context context) {
        this(context, null);
    }

    public ShareMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.share_menu, this);
        presenter = new SharePresenter(context, this);
        findViewById(R.id.cancel_btn).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                SoundEffects.playCommonClick();
                presenter.hide();
            }
        });

        findViewById(R.id.share_qq).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                presenter.hide();
                // With no callback set the menu still hides, but no sound plays and nothing is
                // reported.
                if (listener != null) {
                    SoundEffects.playCommonClick();
                    listener.onShare(SharePlatform.SHARE_PLATFORM_QQ, v.getId());
                }
            }
        });

        findViewById(R.id.share_wechat).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                presenter.hide();
                if (listener != null) {
                    SoundEffects.playCommonClick();
                    listener.onShare(SharePlatform.SHARE_PLATFORM_WECHAT, v.getId());
                }
            }
        });

        findViewById(R.id.share_wechat_timelin).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                presenter.hide();
                if (listener != null) {
                    SoundEffects.playCommonClick();
                    listener.onShare(SharePlatform.SHARE_PLATFORM_WECHAT_TIMELINE, v.getId());
                }
            }
        });

        findViewById(R.id.share_weibo).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                presenter.hide();
                if (listener != null) {
                    SoundEffects.playCommonClick();
                    listener.onShare(SharePlatform.SHARE_PLATFORM_WEIBO, v.getId());
                }
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Reports the same platform constant as the Weibo button, so only the id argument
                // tells the two apart.
                presenter.hide();
                if (listener != null) {
                    SoundEffects.playCommonClick();
                    listener.onShare(SharePlatform.SHARE_PLATFORM_WEIBO, v.getId());
                }
            }
        });
    }

    public void show() {
        presenter.show(this);
    }

    public void hide() {
        presenter.hide();
    }

    public void destroy() {
        if (presenter != null)
            presenter.dismiss();
        presenter = null;
        listener = null;
    }

    public void setListener(SharePresenter.ShareMenuListener listener) {
        presenter.setListener(listener);
    }

    public interface ShareCallback {
        void onShare(SharePlatform platform, int id);
    }

}
