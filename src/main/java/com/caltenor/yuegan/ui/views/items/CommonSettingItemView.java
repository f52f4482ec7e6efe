/*
 * A settings row that inflates a fixed layout into itself, binds its four child views, and then
 * fills them from one SettingItemData through bindItem. bindItem can be called again to refill the
 * same row with other data.
 */
package com.caltenor.yuegan.ui.views.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.yuegan.ui.views.data.SettingItemData;
import com.fugue.dosomi.k12.kjb.R;

public class CommonSettingItemView extends RelativeLayout {
    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.right_icon)
    ImageView mRightIcon;

    public CommonSettingItemView(Context context) {
        this(context, null);
    }

    public CommonSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be attached to this view before binding, because bind looks the IDs up
        // among this view's own children.
        View.inflate(context, R.layout.exam_item, this);
        ButterKnife.bind(this);
    }

    public void bindItem(SettingItemData item) {
        mLeftIcon.setImageResource(item.leftIconRes);
        mLeftText.setText(item.leftText);
        mRightText.setText(item.rightText);
        // GONE rather than INVISIBLE, so a hidden right icon takes no space in the row.
        if (item.showRightIcon) {
            mRightIcon.setVisibility(VISIBLE);
        } else {
            mRightIcon.setVisibility(GONE);
        }
    }
}
