/*
 * Confirm listener that asks ExericsBookFragment to record the given timeline entry at its index
 * when the user confirms. The create factory captures the fragment, the entry and the index, and
 * each stays fixed until onConfirm runs.
 */
package com.caltenor.yuegan.module.homework.detail;

import com.caltenor.proto.Data;

import com.caltenor.golddialog.ConfirmListener;

final class BookTimelineTask implements ConfirmListener {

    private final ExericsBookFragment fragment;
    private final Data.BookTimeline timeline;
    private final int index;

    private BookTimelineTask(ExericsBookFragment fragment, Data.BookTimeline timeline, int index) {
        this.fragment = fragment;
        this.timeline = timeline;
        this.index = index;
    }

    public static ConfirmListener create(ExericsBookFragment fragment, Data.BookTimeline timeline, int index) {
        return new BookTimelineTask(fragment, timeline, index);
    }

    @Override
    public void onConfirm() {
        fragment.recordTimeline(timeline, index);
    }
}
