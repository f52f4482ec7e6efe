/*
 * Event posted on EventBus by BackgroundManager. It always carries a non-empty image URL.
 */
package com.caltenor.yuegan.utils.background;

public class BackgroundUrlEvent {
    public String url;
}
