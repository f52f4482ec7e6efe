/*
 * Base pull-to-refresh list fragment that sets up list styling, an end-of-data footer, a lazily
 * built empty view and share-result toasts. It also forwards lifecycle steps to an optional
 * presenter. A refresh hides the empty view and calls the subclass's loadData. The subclass later
 * calls updateEmptyState to show either the empty view or the list. Reloads can be posted with a
 * short delay through a handler, and all pending reloads are dropped on destroy. Subclass hooks
 * initData and setupViews run only after the list has been configured in onListCreated.
 */
package com.caltenor.base.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenor.afdl.mvp.base.presenter.MvpPresenter;
import com.caltenor.afdl.mvp.list.ListContentView;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.callback.ShareCallback;
import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.ui.fragment.BasePtrListViewFragment2;
import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.utils.common.CommonDrawables;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.config.MApplication;
import com.caltenor.yuegan.ui.views.loading.YueGanLoading;
import com.fugue.dosomi.k12.kjb.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 免除Fragment使用框架要重复写的东西
 */

public abstract class TBasePtrListViewFragment<P extends MvpPresenter> extends BasePtrListViewFragment2
        implements ListContentView {
    protected View emptyView;
    protected TextView emptyText;

    private final int reloadDelayMs=500;

    /**
     * Bound to the looper of the thread that constructs the fragment, so posted reloads run on
     * that thread.
     */
    protected Handler handler=new Handler();

    /**
     * Holding one Runnable lets removeCallbacksAndMessages cancel every pending delayed reload at
     * once.
     */
    private Runnable reloadTask=new Runnable() {
        @Override
        public void run() {
            refreshList();
        }
    };

    private RelativeLayout frameParent;

    private View noMoreView;

    private Unbinder unbinder;
    private final String pageName=getClass().getSimpleName();

    protected P presenter;

    private void initFooter() {
        View v = createFooterView();
        noMoreView = v.findViewById(R.id.no_more_desc);
        // The footer is always attached, with its no-more text hidden until something shows it.
        getListView().addFooterView(v);
        hideView(noMoreView);
    }

    /**
     * 获取显示的空图片
     * @return
     */
    public Drawable getEmptyDrawable() {
        return CommonDrawables.emptyDrawable;
    }

    /**
     * 获取显示的空布局放内文案
     * @return
     */
    public String getEmptyText() {
        return getString(R.string.TxtDefaultContentEmpty);
    }

    public void reloadData() {
        hideEmptyView();
        // Hides the empty view first, so it does not stay on screen while the pull-to-refresh
        // layout refreshes.
        refreshList();
    }

    public abstract void loadData();

    protected abstract void setupViews();

    /**
     * 默认刷新列表行为
     */
    public void refreshList(){
        getPtrLayout().autoRefresh();
    }

    public void postRefresh(){
        // Posts with a 500 ms delay. Repeated calls queue separate runs rather than merging.
        handler.postDelayed(reloadTask,reloadDelayMs);
    }

    public void updateEmptyState() {
        // Checks the list's adapter, so an adapter must already be set before this is called.
        if (getListView().getAdapter().isEmpty()) {
            // emptyText exists only after createEmptyView has run. Before that, the text and icon
            // are skipped, but the empty layout is still shown.
            if (emptyText != null) {
                emptyText.setText(getEmptyText());
                emptyText.setCompoundDrawables(null, getEmptyDrawable(), null,
                        null);
                // The empty view itself takes no clicks, but its text keeps its own listener, so
                // tapping the text still reloads.
                emptyView.setClickable(false);
            }
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public void showEmptyView() {
        // Both the framework's empty layout and the inflated empty view are shown, mirroring
        // hideEmptyView.
        showView(getEmptyLayout());
        showView(emptyView);
    }

    public void onVisibilityLost(){

    }

    public void onVisibilityGained(){

    }

    public void onReleaseResources() {

    }

    /**
     * Each callback first dismisses loading on the top activity when that activity is a
     * BaseActivity, then forwards to the owner's matching method, whose defaults below show a
     * toast.
     */
    public class SnsListener implements ShareCallback{
        TBasePtrListViewFragment owner;
        @Override
        public void onShareSuccess(SnsManager.SnsType snsType) {
            Activity currentTopActivity = ActivityTracker.getInstance().getTopActivity();
            if (currentTopActivity instanceof BaseActivity) {
                ((BaseActivity) currentTopActivity).dismissLoading();
            }
            owner.onShareSuccess(snsType);
        }

        @Override
        public void onShareFailed(SnsManager.SnsType snsType, int errorCode, String desc) {
            Activity currentTopActivity = ActivityTracker.getInstance().getTopActivity();
            if (currentTopActivity instanceof BaseActivity) {
                ((BaseActivity) currentTopActivity).dismissLoading();
            }
            owner.onShareFailed(snsType,errorCode,desc);
        }

        @Override
        public void onShareCancel(SnsManager.SnsType snsType) {
            Activity currentTopActivity = ActivityTracker.getInstance().getTopActivity();
            if (currentTopActivity instanceof BaseActivity) {
                ((BaseActivity) currentTopActivity).dismissLoading();
            }
            owner.onShareCancel(snsType);
        }
    }

    /**
     * Cleared in onDestroy.
     */
    public TBasePtrListViewFragment<P>.SnsListener snsListener;

    public void onShareSuccess(SnsManager.SnsType type){
        ToastHelper.getInstance().show(getString(R.string.TxtShareSuccess), CommonDrawables.successDrawable);
    }

    public void onShareFailed(SnsManager.SnsType type,int errorCode,String desc){
        ToastHelper.getInstance().show(getString(R.string.TxtShareFailed), CommonDrawables.failureDrawable);
    }

    public void onShareCancel(SnsManager.SnsType type){
        ToastHelper.getInstance().show(getString(R.string.TxtShareCancel), CommonDrawables.failureDrawable);
    }

    @Override
    public void showError(String message) {
        ToastHelper.getInstance().showError(message);
    }

    @Override
    public void onListCreated(Bundle savedInstanceState) {
        // Steps run in this order: styling, item clicks, hidden empty view, no dividers, selector,
        // footer, then the subclass hooks initData and setupViews.
        frameParent = (RelativeLayout) findView(R.id.frame_parrent);
        setHeaderTextColor(getResources().getColor(R.color.default_ptr_desc_color));
        getListView().setBackgroundColor(getResources().getColor(R.color.common_section_block_color));
        getPtrLayout().setBackgroundColor(getResources().getColor(R.color.common_section_block_color));
        // The empty layout does not take clicks. Reloading from the empty state goes through the
        // empty text's listener.
        getEmptyLayout().setClickable(false);
        getListView().setOnItemClickListener(this);
        hideEmptyView();
        getListView().setFooterDividersEnabled(false);
        getListView().setHeaderDividersEnabled(false);
        setListSelectorResource(R.drawable.common_list_selector);
        initFooter();
        initData(savedInstanceState);
        setupViews();
    }

    @Override
    public void showToast(String message) {
        ToastHelper.getInstance().showInfo(message);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Dispatches to the gained or lost hook after the base class has handled the change.
        if(visible){
            onVisibilityGained();
        }else{
            onVisibilityLost();
        }
    }

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();

    }

    void onEmptyClick(View v) {
        reloadData();
    }

    @Override
    protected void createLoadingView() {
        loadingView = new YueGanLoading(getActivity());
    }

    @Override
    public void hideEmptyView() {
        hideView(getEmptyLayout());
        hideView(emptyView);
    }

    @Override
    public void onRefreshBegin() {
        // Each refresh hides the empty view before loading, so a stale empty state is not shown
        // over new data.
        hideEmptyView();
        loadData();
    }

    @Override
    public View createLoadMoreView() {
        return View.inflate(getActivity(),
                R.layout.default_load_more_view, null);
    }

    public View createFooterView() {
        // Inflates the end-of-data footer that initFooter attaches. Subclasses may return their
        // own view, but it must contain the no_more_desc view that initFooter looks up.
        View view = View.inflate(getActivity(),
                R.layout.default_data_end_view, null);
        return view;
    }

    @Override
    public View createEmptyView() {
        // Inflated once and reused, so repeated calls return the same view and do not add another
        // click listener.
        if (emptyView == null) {
            emptyView = View.inflate(getActivity(),
                    R.layout.default_list_empty_view, null);
            emptyText = (TextView) emptyView.findViewById(R.id.empty_content);
            emptyText.setOnClickListener(this::onEmptyClick);
        }
        return emptyView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by the base class, so bound fields are ready before
        // onListCreated runs.
        unbinder= ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroy() {
        // Steps run in this order: drop the share listener, cancel delayed reloads, let the
        // subclass release resources, cancel image requests, destroy the presenter, unbind views,
        // then call super.
        snsListener=null;
        handler.removeCallbacksAndMessages(null);
        onReleaseResources();
        MApplication.getImageLoader().cancel(this);
        if(presenter!=null)presenter.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        if(presenter!=null)presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        if(presenter!=null)presenter.onResume();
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
}
