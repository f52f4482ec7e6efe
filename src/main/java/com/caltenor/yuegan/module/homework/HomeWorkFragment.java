/*
 * Sets up a three-column grid over a RecyclerView filled by PlaceholderAdapter, which shows ten
 * unbound book cells. The presenter is created in initViews, and the HomeWorkView callbacks have
 * empty bodies here. GridSpacingDecoration spreads a fixed gap between columns and rows.
 */
package com.caltenor.yuegan.module.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkFragment extends TBaseFragment<HomeWorkPresenter> implements HomeWorkView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private PlaceholderAdapter adapter;

    @Override
    public void onDataLoaded(boolean hasMore) {

    }

    @Override
    public void initData(Bundle bundle) {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new PlaceholderAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new GridSpacingDecoration(3, 60, false));
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_homework;
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initViews() {
        presenter = new HomeWorkPresenter(getContext(), this);
    }

    /**
     * Gives each cell offsets so that every column ends up with the same total horizontal padding
     * and rows are separated by spacing.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Cells fill the grid left to right in adapter order, so the remainder gives the
            // column.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, spanCount 3 and spacing 60 give left/right offsets of 60/20, 40/40
                // and 20/60 for columns 0, 1 and 2, so each cell gets 80 and the outer edges match
                // the inner gaps.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 60 give 0/40, 20/20 and 40/0, so each
                // cell gets 40 and neighbouring cells are 60 apart; only cells after the first row
                // get a top offset.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
