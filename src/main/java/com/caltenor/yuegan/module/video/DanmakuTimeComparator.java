/*
 * Orders Data.Danmaku items by videoTime ascending as one shared instance; the presenter sorts
 * fetched comments with it before recording each comment's row index.
 */
package com.caltenor.yuegan.module.video;

import com.caltenor.proto.Data;

import java.util.Comparator;

final class DanmakuTimeComparator implements Comparator {
  private static final DanmakuTimeComparator INSTANCE = new DanmakuTimeComparator();

  private DanmakuTimeComparator() {
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  /**
   * Equal times return 0, so Collections.sort, being stable, keeps their existing order.
   */
  @Override public int compare(Object arg0, Object arg1) {
    return ((Data.Danmaku) arg0).videoTime < ((Data.Danmaku)arg1).videoTime?-1
            :((Data.Danmaku) arg0).videoTime >((Data.Danmaku)arg1).videoTime?1:0;
  }
}
