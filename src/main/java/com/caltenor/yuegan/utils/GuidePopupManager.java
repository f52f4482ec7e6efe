/*
 * Manages one app-wide guide popup, anchored to a view, that offers take-video, select-video and
 * cancel actions. attach stores a context and lazily builds the popup from guide_demo_layout, bind
 * supplies the anchor and the GuideActionListener, show displays it, and reset clears the bindings
 * and dismisses it. Each button dismisses the popup first and forwards the choice to the listener
 * 210 ms later through a shared Handler. Taking a video first makes sure camera, storage and
 * microphone permissions are held, requesting them through RxPermissions when needed.
 */
package com.caltenor.yuegan.utils;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.yuegan.ui.views.popup.SharePresenter;
import com.fugue.dosomi.k12.kjb.R;
import com.tbruyelle.rxpermissions.RxPermissions;

public class GuidePopupManager {
    private static final GuidePopupManager INSTANCE;
    /**
     * new Handler() binds to the Looper of the thread that creates the singleton, that is,
     * whichever thread first touches this class; delayed button actions run there.
     */
    private Handler handler = new Handler();
    private Context context;
    private View anchorView;
    private SharePresenter guideView;
    GuideActionListener actionListener;
    /**
     * This field holds the requester while a permission request is pending; it is cleared on grant
     * and by reset.
     */
    RxPermissions permissionRequester;

    static {
        INSTANCE = new GuidePopupManager();
    }

    private GuidePopupManager() {
    }

    public static GuidePopupManager getInstance() {
        return INSTANCE;
    }


    /**
     * The popup is built at most once, so a later attach with another context keeps the popup
     * built from the first context.
     */
    private void buildGuideView() {
        if (guideView == null) {
            View guideLayout = View.inflate(context, R.layout.guide_demo_layout, null);
            guideLayout.findViewById(R.id.takeVideoBtn).setOnClickListener(new ThrottledClickListener(1000) {

                @Override
                public void onThrottledClick(View v) {
                    guideView.dismissGuide();
                    // The action is posted 210 ms after dismissGuide, so it starts after the popup
                    // has been told to close rather than within the same click.
                    handler.postDelayed(() -> takeVideo(), 210);
                }

                void takeVideo() {
                    // When all three permissions are already held, no request is made. Otherwise
                    // RxPermissions asks for camera, storage and microphone together and reports
                    // one combined result.
                    if (!VideoUtils.hasRecordPermissions(ActivityTracker.getInstance().getCurrentActivity())) {
                        permissionRequester = new RxPermissions(ActivityTracker.getInstance().getCurrentActivity());
                        permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                                .subscribe(granted -> {
                                    onPermissionResult(granted);
                                });
                    } else {
                        if (actionListener != null) {
                            actionListener.onTakeVideo();
                        }
                    }
                }

                // granted is true only if every requested permission was granted. On refusal the
                // listener is not called, and the generic permission dialog from VideoUtils is
                // shown on the current activity.
                void onPermissionResult(Boolean granted) {
                    if (granted) {
                        permissionRequester = null;
                        if (actionListener != null) {
                            actionListener.onTakeVideo();
                        }
                    } else {
                        VideoUtils.showPermissionDialog(ActivityTracker.getInstance().getCurrentActivity());
                    }
                }
            });
            guideLayout.findViewById(R.id.selectBtn).setOnClickListener(new ThrottledClickListener(1000) {

                @Override
                public void onThrottledClick(View v) {
                    guideView.dismissGuide();
                    handler.postDelayed(() -> selectVideo(), 210);
                }

                void selectVideo() {
                    if (actionListener != null) {
                        actionListener.onSelectVideo();
                    }
                }
            });
            guideLayout.findViewById(R.id.cancel_btn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    guideView.dismissGuide();
                    handler.postDelayed(() -> cancelRecord(), 210);
                }

                void cancelRecord() {
                    if (actionListener != null) {
                        actionListener.onCancelRecord();
                    }
                }
            });
            guideLayout.findViewById(R.id.cancel_btn).setOnClickListener(this::onCloseClicked);
            guideView = new SharePresenter(context, guideLayout);
        }
    }

    /**
     * attach must run before show, hide or reset, because buildGuideView needs the context and
     * hide dereferences guideView.
     */
    public void attach(Context context) {
        this.context = context;
        buildGuideView();
    }

    void onCloseClicked(View v) {
        guideView.dismissGuide();
    }

    public void bind(View anchorView, GuideActionListener actionListener) {
        this.anchorView = anchorView;
        this.actionListener = actionListener;
    }

    /**
     * Without a bound anchor, show does nothing.
     */
    public void show() {
        if (anchorView != null) {
            buildGuideView();
            guideView.show(anchorView);
        }
    }

    public void hide() {
        guideView.dismiss();
    }

    /**
     * Clearing the listener first means button actions still pending in the handler find it null
     * and do nothing; the popup is then dismissed.
     */
    public void reset() {
        permissionRequester = null;
        anchorView = null;
        actionListener = null;
        hide();
    }

    public interface GuideActionListener {
        void onTakeVideo();

        void onSelectVideo();

        void onCancelRecord();
    }
}
