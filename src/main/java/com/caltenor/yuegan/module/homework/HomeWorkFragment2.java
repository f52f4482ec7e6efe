/*
 * Shows the homework list. setupViews creates the presenter and hands its display list to
 * HomeWorkAdapter2, and initData configures the list and starts a refresh. loadData and onLoadMore
 * ask the presenter for the first or next page. onDataLoaded then refreshes the adapter, sets
 * load-more from the response and updates the empty state. Book clicks open the book detail
 * screen, and the empty view's button opens the teacher-binding screen while the student's
 * teacherId is 0.
 */
package com.caltenor.yuegan.module.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.proto.Exercisebook;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkFragment2 extends TBasePtrListViewFragment<HomeWorkPresenter> implements
        HomeWorkAdapter2.OnBookClickListener,
        HomeWorkView {
    private View emptyActionButton;
    private HomeWorkAdapter2 adapter;

    // the bind-teacher button is only shown while no teacher is bound
    private void initFooter() {
        hideView(emptyActionButton);
        if (UserManager.getInstance().getStudent().teacherId == 0) {
            showView(emptyActionButton);
        }
    }

    @Override
    public void reloadData() {
        // Overridden to open the teacher-binding screen instead of reloading; the empty view's
        // button reaches it through onEmptyClick.
        BindTeacherActivity.start();
    }

    @Override
    public void updateEmptyState() {
        super.updateEmptyState();
        hideView(emptyActionButton);
        if (UserManager.getInstance().getStudent().teacherId == 0) {
            showView(emptyActionButton);
        }
    }

    @Override
    public void onBookClick(Exercisebook.ExerciseBook book) {
        ExericsBookDetailActivity.launch(book);
    }

    @Override
    public void onDataLoaded(boolean hasMore) {
        adapter.notifyDataSetChanged();
        setLoadMoreEnabled(hasMore);
        updateEmptyState();

    }

    @Override
    public void initData(Bundle bundle) {
        setDividerHeight(0);
        setDividerColor(R.color.translucent);
        // Row clicks are cleared because each book slot in a row has its own listener.
        getListView().setOnItemClickListener(null);
        adapter = new HomeWorkAdapter2(getContext(), this);
        setAdapter(adapter);
        // Kept off until the first response reports whether more pages exist.
        setLoadMoreEnabled(false);
        postRefresh();

    }

    void onEmptyClick(View view) {
        reloadData();
    }

    @Override
    public View createEmptyView() {
        // Inflated once and reused; emptyActionButton is only assigned here, so it exists for
        // initFooter and updateEmptyState only after this has run.
        if (emptyView == null) {
            emptyView = View.inflate(getActivity(), R.layout.home_work_empty_view, null);
            emptyActionButton = emptyView.findViewById(R.id.actionBtn);
            emptyActionButton.setOnClickListener(FragmentClickListener.create(this));
        }
        return emptyView;
    }

    @Override
    public void onLoadMore() {
        // Disabled first so the list cannot ask for another page while this one loads;
        // onDataLoaded turns it back on only when the response says more exist.
        setLoadMoreEnabled(false);
        presenter.loadMore(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
       initFooter();
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.TxtHomeworkEmpty);
    }

    @Override
    public void loadData() {
        setLoadMoreEnabled(false);
        presenter.reload(0);
    }


    @Override
    protected void setupViews() {
        presenter = new HomeWorkPresenter(getContext(), this);
        // adapter is created only in initData, so that must already have run. getDisplayItems
        // returns the presenter's own list, which each load clears or extends in place.
        adapter.setData(presenter.getDisplayItems());
    }

}
