/*
 * Shows exercise books in a list where each row holds three books under a month and year heading.
 * The data list is a flat sequence of items that the presenter pads so that each month begins on a
 * fresh row, and row p reads items 3p, 3p+1 and 3p+2. Each visible book slot carries its book as
 * the view tag. A throttled click listener reads that tag and passes the book to the
 * OnBookClickListener given in the constructor.
 */
package com.caltenor.yuegan.module.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.proto.Exercisebook;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkAdapter2 extends BaseListAdapter<ExerciseBookItem, HomeWorkAdapter2.HomeWorkViewHolder> {
    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // here.
        return inflater.inflate(R.layout.home_work_item_main, null);
    }

    @Override
    public HomeWorkAdapter2.HomeWorkViewHolder onCreateViewHolder(int position, View contentView, int viewType) {
        return createViewHolder(position, contentView, viewType);
    }

    @Override
    public void bindItem(HomeWorkAdapter2.HomeWorkViewHolder homeWorkViewHolder, int position, ExerciseBookItem itemCache, int childPosition) {
           bindHolder(homeWorkViewHolder,position, (ExerciseBookItem) itemCache,childPosition);
    }

    /**
     * Ignores item and childPosition; the holder reads its three items from the data list by row
     * position.
     */
    public void bindHolder(HomeWorkAdapter2.HomeWorkViewHolder holder, int positon, ExerciseBookItem item, int childPosition) {
        holder.bindRow(positon);
    }

    public HomeWorkAdapter2.HomeWorkViewHolder createViewHolder(int position, View contentView, int viewType) {
        return new HomeWorkViewHolder(contentView);
    }

    // every list row shows three books
    @Override
    public int getCount() {
        // Rounds up: 7 items give 7 / 3 = 2 full rows plus 1 for the remainder, so 3 rows. With
        // the presenter's padded list the remainder is 0.
        int remainder = getDataList().size() % 3;
        return getDataList().size() / 3 + (remainder == 0 ? 0 : 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inner rather than static, so it reads the adapter's data list, context and listener
     * directly.
     */
    protected class HomeWorkViewHolder extends BaseViewHolder {
        @BindView(R.id.monthTxt)
        TextView mMonthTxt;
        @BindView(R.id.yearTxt)
        TextView mYearTxt;
        @BindView(R.id.homeWorkItem1)
        HomeWorkItemView mHomeWorkItem1;
        @BindView(R.id.homeWorkItem2)
        HomeWorkItemView mHomeWorkItem2;
        @BindView(R.id.homeWorkItem3)
        HomeWorkItemView mHomeWorkItem3;
        @BindView(R.id.timeDivider)
        View mTimeDivider;
        @BindView(R.id.bottomDivider)
        View mBottomDivider;

        /**
         * Shared by the row's three book slots; the book to open comes from the clicked view's
         * tag, so one listener serves all of them. Clicks are dropped when no listener was given.
         */
        private ThrottledClickListener clickListener = new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    Exercisebook.ExerciseBook book = (Exercisebook.ExerciseBook) v.getTag();
                    SoundEffects.playCommonClickEffect();
                    listener.onBookClick(book);
                }
            }
        };

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row at this position from items 3p to 3p+2 and takes the heading from the
         * first of them.
         */
        public void bindRow(int position) {
            // Index of the row above; -1 for the first row.
            int upper = position - 1;

            ExerciseBookItem item1 = null;
            ExerciseBookItem item2 = null;
            ExerciseBookItem item3 = null;
            if (position * 3 < getDataList().size()) {
                item1 = getDataList().get(position * 3);
            }
            if (position * 3 + 1 < getDataList().size()) {
                item2 = getDataList().get(position * 3 + 1);
            }
            if (position * 3 + 2 < getDataList().size()) {
                item3 = getDataList().get(position * 3 + 2);
            }
            // With the presenter's list, the first slot of each row holds a real book, because
            // every month group starts with a book and is padded only at its end.
            mYearTxt.setText(item1.yearText);
            mMonthTxt.setText(getContext().getString(R.string.TxtMonth, item1.monthText));
            // Both dividers are reset first because a recycled row keeps the visibility set for
            // its previous position.
            mTimeDivider.setVisibility(View.GONE);
            mBottomDivider.setVisibility(View.GONE);
            ExerciseBookItem upperItem = null;
            if (upper < 0) {
                //第一条数据
                mTimeDivider.setVisibility(View.VISIBLE);
            } else {
                // Compares the last item of the row above with this row's first item; for row 2
                // that is item 5 against item 6. A different month key shows the time divider with
                // the new heading, and the same key shows only the bottom divider.
                if (upper * 3 + 2 < getDataList().size()) {
                    upperItem = getDataList().get(upper * 3 + 2);
                }
                if (upperItem != null) {
                    if (!upperItem.dateKey.equals(item1.dateKey)) {
                        //月份发生变化
                        mTimeDivider.setVisibility(View.VISIBLE);
                    } else {
                        //不变
                        mBottomDivider.setVisibility(View.VISIBLE);
                    }
                }
            }

            // INVISIBLE rather than GONE keeps each slot's space, so a padding slot leaves a gap
            // and the other books stay in their columns.
            mHomeWorkItem1.setVisibility(View.INVISIBLE);
            mHomeWorkItem2.setVisibility(View.INVISIBLE);
            mHomeWorkItem3.setVisibility(View.INVISIBLE);
            // Only slots with a book get a tag, the click listener and content; padding slots stay
            // hidden.
            if (item1.book != null) {
                mHomeWorkItem1.setTag(item1.book);
                mHomeWorkItem1.setOnClickListener(clickListener);
                mHomeWorkItem1.setVisibility(View.VISIBLE);
                mHomeWorkItem1.bindItem(item1);
            }
            if (item2.book != null) {
                mHomeWorkItem2.setTag(item2.book);
                mHomeWorkItem2.setOnClickListener(clickListener);
                mHomeWorkItem2.setVisibility(View.VISIBLE);
                mHomeWorkItem2.bindItem(item2);
            }
            if (item3.book != null) {
                mHomeWorkItem3.setTag(item3.book);
                mHomeWorkItem3.setOnClickListener(clickListener);
                mHomeWorkItem3.setVisibility(View.VISIBLE);
                mHomeWorkItem3.bindItem(item3);
            }
        }
    }

    /**
     * May be null, in which case the row listener ignores clicks.
     */
    private OnBookClickListener listener;

    public HomeWorkAdapter2(Context context, OnBookClickListener listener) {
        super(context);
        this.listener =listener;
    }

    /**
     * Implemented by the fragment to open the clicked book.
     */
    protected interface OnBookClickListener {
        void onBookClick(Exercisebook.ExerciseBook book);
    }
}
