/*
 * A book slot view that inflates its own layout into itself. bindItem shows the book's title, a
 * cover background picked from the book's creation week and an icon chosen by its eId.
 */
package com.caltenor.yuegan.module.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Exercisebook;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkItemView extends LinearLayout {

    @BindView(R.id.itemIcon)
    ImageView mItemIcon;
    @BindView(R.id.itemName)
    TextView mItemName;
    @BindView(R.id.bookCover)
    LinearLayout mBookCover;

    public HomeWorkItemView(Context context) {
        this(context, null);
    }

    public HomeWorkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.home_work_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Needs item.book to be non-null; the row adapter calls it only for slots that hold a book.
     */
    public void bindItem(ExerciseBookItem item) {
        Exercisebook.ExerciseBook book = item.book;
        mItemName.setText(book.title);
        // The cover cycles through the four backgrounds by week of year. Week 10 gives 10 % 4 = 2,
        // the third entry, so books created in the same week share a cover.
        int week = DateUtils.getWeekOfYear((long) item.book.createdTime);
        int index = week % COVER_RESOURCES.length;
        mBookCover.setBackgroundResource(COVER_RESOURCES[index]);

        mItemIcon.setImageResource(TodayTaskHelper.getTaskIcon(item.book.eId));
    }

    private static int[] COVER_RESOURCES = new int[]{
            R.drawable.ic_zuoyeben_benzi_07,
            R.drawable.ic_zuoyeben_benzi_01,
            R.drawable.ic_zuoyeben_benzi_03,
            R.drawable.ic_zuoyeben_benzi_08
    };
}
