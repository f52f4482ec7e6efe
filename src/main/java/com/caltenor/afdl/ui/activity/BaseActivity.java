/*
 * Builds every screen's view tree in onCreate, in a fixed order. initLayout chooses layoutId, and
 * a swipe-back layout wraps a title-bar layout whose content container receives layoutId's layout.
 * initLoadingView runs next and initialize runs last. Subclasses override initLayout to pick their
 * content and initLoadingView to replace the loading dialog, and all views and loadingView exist
 * by the time initialize runs. The other methods toggle the swipe gesture, the title bar and the
 * fullscreen flag, add fragments, and show or dismiss the loading dialog.
 */
package com.caltenor.afdl.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.caltenor.afdl.views.SwipeBackLayout;
import com.caltenor.afdl.views.dialog.BaseDialog;
import com.fugue.dosomi.k12.kjb.R;

/**
 * A screen in a swipe-back layout: a title-bar container above the content that initLayout names
 * by layoutId, and a loading view that initLoadingView creates.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected int layoutId;
    protected BaseDialog loadingView;
    private SwipeBackLayout swipeBackLayout;
    private View titleBar;

    /**
     * Sets layoutId, the content shown under the title bar.
     */
    public void initLayout() {
        layoutId = R.layout.activity_empty;
    }

    public abstract void initialize(Bundle savedInstanceState);

    public void setScreenOrientation() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the inflation below, because layoutId is read when the content is
        // inflated.
        initLayout();
        swipeBackLayout = (SwipeBackLayout) getLayoutInflater().inflate(R.layout.swipeback_layout, null);
        // Inflated with attachToRoot false, so it only takes layout params from swipeBackLayout;
        // it is added by hand after its content is filled.
        View parent = getLayoutInflater().inflate(R.layout.activity_base_titlebar_layout, swipeBackLayout, false);
        titleBar = parent.findViewById(R.id.activity_title_bar_container);
        getLayoutInflater().inflate(layoutId, (ViewGroup) parent.findViewById(R.id.activity_content_container));
        swipeBackLayout.addView(parent);
        setContentView(swipeBackLayout);
        initLoadingView();
        initialize(savedInstanceState);
    }

    protected void initLoadingView() {
        loadingView = new BaseDialog(this) {
            @Override
            protected View createView() {
                return View.inflate(getContext(), R.layout.default_loading_layout, null);
            }
        };
    }

    /**
     * Needs onCreate to have run, because loadingView is set there.
     */
    public void showLoading() {
        loadingView.show();
    }

    public void dismissLoading() {
        loadingView.dismiss();
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackLayout.setEnableGesture(enabled);
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void goneView(View view) {
        view.setVisibility(View.GONE);
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Dismisses the loading dialog before the toast, so a share that cannot start leaves no
     * spinner showing.
     */
    public void onShareUnsupported() {
        dismissLoading();
        Toast.makeText(this, R.string.afdl_share_unsupported, Toast.LENGTH_SHORT).show();
    }
}
