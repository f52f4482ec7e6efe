/*
 * Turns BaseFragment into a pull-to-refresh list screen. onContentViewCreated finds the refresh
 * frame, the list and the empty layout in layoutId's content, and fills the empty layout from
 * createEmptyView. It then sends item clicks to this fragment and hooks up the pull handler and a
 * scroll listener before handing off to onListCreated. Refresh and load-more share one end point,
 * onRefreshComplete, which stops the pull animation, clears the loading-more flag and hides the
 * footer. Subclasses must call it after each load, or load-more never fires again. Visibility
 * changes from the pager hint and from show/hide both reach onVisibilityChanged.
 */
package com.caltenor.afdl.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fugue.dosomi.k12.kjb.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A pull-to-refresh list: pulling (or autoRefresh) calls onRefreshBegin; with load-more enabled,
 * reaching the list's end shows the load-more footer and calls onLoadMore once until
 * onRefreshComplete or setLoadMoreEnabled. An empty layout lies over the list for createEmptyView.
 */
public abstract class BasePtrListViewFragment2 extends BaseFragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private PtrClassicFrameLayout ptrLayout;
    private ListView listView;
    private ViewGroup emptyLayout;
    private View loadMoreView;
    /**
     * refreshEnabled gates the pull gesture, loadMoreEnabled says whether the footer is in the
     * list, and loadingMore holds back onLoadMore until a load finishes.
     */
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    /**
     * Stored by setInitialPage for subclasses to read; starts at 0.
     */
    protected int initialPage;

    public abstract void onListCreated(Bundle savedInstanceState);

    public abstract void onRefreshBegin();

    public abstract View createEmptyView();

    public void onLoadMore() {
    }

    public View createLoadMoreView() {
        return View.inflate(getActivity(), R.layout.base_load_more_footer, null);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_base_ptr_listview;
    }

    @Override
    public void onContentViewCreated(Bundle savedInstanceState) {
        // findView reads rootView, which BaseFragment sets before calling this.
        ptrLayout = (PtrClassicFrameLayout) findView(R.id.ptr_layout);
        listView = (ListView) findView(R.id.ptr_list_view);
        emptyLayout = (ViewGroup) findView(R.id.empty_layout);
        emptyLayout.addView(createEmptyView());
        // Created here, but only put in the list when setLoadMoreEnabled(true) adds it.
        loadMoreView = createLoadMoreView();
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull needs both the user switch and the library's check that the content is
                // scrolled to its top.
                return refreshEnabled && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BasePtrListViewFragment2.this.onRefreshBegin();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                // Fires once the last row is visible: for example, first 15, visibleCount 5 and
                // totalCount 20 give 20 >= 20. totalCount > 0 skips an empty list, and loadingMore
                // stops repeated scroll events from calling onLoadMore again.
                if (loadMoreEnabled && !loadingMore && totalCount > 0 && first + visibleCount >= totalCount) {
                    loadingMore = true;
                    showView(loadMoreView);
                    onLoadMore();
                }
            }
        });
        onListCreated(savedInstanceState);
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public ListView getListView() {
        return listView;
    }

    public PtrFrameLayout getPtrLayout() {
        return ptrLayout;
    }

    public ViewGroup getEmptyLayout() {
        return emptyLayout;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setDividerColor(int colorRes) {
        // setDivider replaces the height with the drawable's own, so the old height is saved and
        // put back.
        int height = listView.getDividerHeight();
        listView.setDivider(new ColorDrawable(getResources().getColor(colorRes)));
        listView.setDividerHeight(height);
    }

    public void setBackgroundColorRes(int colorRes) {
        rootView.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setListSelectorResource(int resId) {
        listView.setSelector(resId);
    }

    public void setHeaderTextColor(int color) {
        ((TextView) ptrLayout.getHeader().findViewById(
                in.srain.cube.views.ptr.R.id.ptr_classic_header_rotate_view_header_title)).setTextColor(color);
    }

    public void addFooter(View view) {
        listView.addFooterView(view);
    }

    public void removeFooter(View view) {
        listView.removeFooterView(view);
    }

    /**
     * The first page a paged list asks for.
     */
    public void setInitialPage(int page) {
        initialPage = page;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Turning load-more on adds the (hidden) load-more footer; turning it off removes it.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Cleared on every call, so a pending load-more cannot block the next one.
        loadingMore = false;
        // Acts only when the value changes, so repeated calls with true never add the footer
        // twice.
        if (enabled && !loadMoreEnabled) {
            // Added with no data and not selectable, and hidden until a load starts.
            listView.addFooterView(loadMoreView, null, false);
            hideView(loadMoreView);
        } else if (!enabled && loadMoreEnabled) {
            listView.removeFooterView(loadMoreView);
        }
        loadMoreEnabled = enabled;
    }

    public void onRefreshComplete() {
        ptrLayout.refreshComplete();
        loadingMore = false;
        hideView(loadMoreView);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is inverted so that onVisibilityChanged gets true when the fragment is shown.
        onVisibilityChanged(!hidden);
    }
}
