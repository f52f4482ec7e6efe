/*
 * Base fragment that wires view binding, analytics page tracking and an optional MVP presenter
 * into the fragment lifecycle. Once the content view exists, views are bound, the subclass fills
 * in data and views, and only then does the presenter get onCreate. Each later lifecycle step is
 * forwarded to the presenter if one is set. It also provides a default camera flow: check the
 * permission, capture, then pass the resolved file to handleCapturedImage.
 */
package com.caltenor.base.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenor.afdl.mvp.base.presenter.MvpPresenter;
import com.caltenor.afdl.ui.fragment.BaseFragment;
import com.caltenor.afdl.utils.ImageFileUtils;
import com.caltenor.afdl.utils.input.KeyboardUtils;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.config.MApplication;
import com.caltenor.yuegan.ui.views.loading.YueGanLoading;
import com.caltenor.yuegan.utils.ImageCaptureHelper;
import com.image.request.ImageRequestTracker;
import com.umeng.analytics.MobclickAgent;

public abstract class TBaseFragment<P extends MvpPresenter> extends BaseFragment{
    /**
     * Computed per instance, so each subclass reports its own class name as the analytics page.
     */
    private final String pageName=getClass().getSimpleName();
    protected P presenter;
    private Unbinder unbinder;

    @Override
    public void onContentViewCreated(Bundle savedInstanceState) {
        // Binding comes first so that initData and initViews can use the bound fields. The
        // presenter must be assigned by one of those hooks to receive onCreate.
        unbinder= ButterKnife.bind(this,rootView);
        // Any touch on the root view closes the soft keyboard.
        rootView.setOnTouchListener(this::hideKeyboardOnTouch);
        initData(savedInstanceState);
        initViews();
        if(presenter!=null)presenter.onCreate();
    }

    boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        KeyboardUtils.hideSoftInput(getActivity());
        // Returning false leaves the touch unconsumed, so child views and scrolling still get it.
        return false;
    }

    protected abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void showError(String errorMessage) {
        ToastHelper.getInstance().showError(errorMessage);
    }

    @Override
    public void showToast(String message) {
        ToastHelper.getInstance().showInfo(message);
    }

    @Override
    protected void createLoadingView() {
        loadingView = new YueGanLoading(getActivity());
    }

    public void onVisible(){

    }
    public void onBeforeDestroy(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        // The subclass hook runs before image requests are cancelled and the presenter is
        // destroyed.
        onBeforeDestroy();
        ImageRequestTracker imageLoader = MApplication
                .getImageLoader();
        if (imageLoader != null) {
            // Drops pending image requests tagged with this fragment so they do not deliver into a
            // destroyed view.
            imageLoader.cancel(this);
        }
        if(presenter!=null)presenter.onDestroy();
        // Unbinding comes after the presenter's onDestroy, so the presenter can still reach bound
        // views while it shuts down.
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if(presenter!=null)presenter.onPause();
        // Page start and end pairs bracket the time the fragment is resumed.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter!=null)presenter.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter!=null)presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(presenter!=null)presenter.onStop();
    }

    /**
     * 默认的拍照行为
     * 先去检测相机权限，再拍照
     */
    @Override
    public void takePhoto() {
        // With permission, capture runs with request code 1014. Without it, only the permission
        // request (code 101) is made, and this method does not retry on its own.
        if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
            ImageCaptureHelper.captureImage(this, 1014);
        } else {
            PermissionUtils.requestPermission(getActivity(), Manifest.permission.CAMERA,
                    101);
        }
    }

    /**
     * 默认的拍照完成后的行为
     * 先去拿到文件，然后交给处理方法
     * @param data
     * @param requestCode
     */
    @Override
    public void onPhotoCaptured(Intent data, int requestCode) {
        // The intent and request code are ignored. The path is the one ImageCaptureHelper recorded
        // when capture started.
        String absolutePath = ImageCaptureHelper.getCurrentPhotoPath();
        handleCapturedImage(ImageFileUtils.resolve(getActivity(), absolutePath));
    }

    @Override
    public void hideEmptyView() {

    }
}
