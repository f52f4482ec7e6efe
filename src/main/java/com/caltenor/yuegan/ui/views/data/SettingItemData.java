package com.caltenor.yuegan.ui.views.data;

/**
 * One row of a settings list: a section block, or an icon and text on the left with a text and an
 * optional arrow on the right. Only enabled rows can be tapped.
 */
public class SettingItemData {
    public int id;
    public boolean isSection;
    public boolean enabled = true;
    public int leftIconRes;
    public String leftText;
    public String rightText;
    public boolean showRightIcon = true;

    public SettingItemData() {
    }

    public SettingItemData(int id, String text, int icon) {
        this.id = id;
        this.leftText = text;
        this.leftIconRes = icon;
    }
}
