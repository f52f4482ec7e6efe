/*
 * Callbacks that the detail presenter uses to push book data, list refreshes and upload state to
 * the screen.
 */
package com.caltenor.yuegan.module.homework.detail;

import com.caltenor.afdl.mvp.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;

import java.util.List;

/**
 * 题库视图
 */

public interface ExerciseBookView extends BaseView {
    /**
     * unit is the merged timeline list, already including any pending local entry.
     */
    void showBook(Exercisebook.ExerciseBookBase book, List<Data.BookTimeline> unit);

    void notifyUploadStart();

    void notifyItemRangeChanged(int localTaskId, int elapsed);

    void notifyDataChanged();

    void notifyItemChanged(int localTaskId);

    void beginRefresh();
}
