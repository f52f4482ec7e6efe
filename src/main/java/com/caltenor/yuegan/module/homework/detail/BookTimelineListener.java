/*
 * Callbacks for actions on a book timeline entry; each receives the entry and its list position.
 */
package com.caltenor.yuegan.module.homework.detail;

import com.caltenor.proto.Data;

public interface BookTimelineListener {

    void onRecord(Data.BookTimeline bookTimeline, int position);

    void onSubmit(Data.BookTimeline bookTimeline, int position);

    void onRetake(Data.BookTimeline bookTimeline, int position);
}
