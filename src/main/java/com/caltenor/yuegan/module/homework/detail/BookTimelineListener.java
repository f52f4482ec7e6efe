package com.caltenor.yuegan.module.homework.detail;

import com.caltenor.proto.Data;

/**
 * Every callback receives the timeline item together with its list position.
 */
public interface BookTimelineListener {

    void onTimelineClick(Data.BookTimeline bookTimeline, int position);

    void onTimelineLongClick(Data.BookTimeline bookTimeline, int position);

    void onTimelineRecord(Data.BookTimeline bookTimeline, int position);
}
