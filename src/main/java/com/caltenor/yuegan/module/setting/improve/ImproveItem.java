/*
 * Plain row model for ImproveAdapter: type picks the layout, and showArrow defaults to true, so
 * rows show an arrow unless it is turned off.
 */
package com.caltenor.yuegan.module.setting.improve;

import android.graphics.drawable.Drawable;

public class ImproveItem {
    public String title;
    public String rightText;
    public int type;
    public String secondText;
    public boolean enabled = true;
    public boolean showArrow = true;
    public String iconUrl;
    public Drawable icon;
    public boolean checked;
}
