/*
 * Callback that receives the new guide step number each time the guide advances.
 */
package com.caltenor.yuegan.module.guide;

public interface GuideListener {
     void onStateChanged(int step);
}
