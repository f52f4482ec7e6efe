/*
 * Shows a dialog describing one area, a Concert.DistrictInfo, for a handbook click. The base
 * dialog class creates the box from area_box once and calls bind for every clicked item. bind
 * turns the area's ability list into text, shows the unlock threshold, and then shows either the
 * real image, name and biography or placeholders depending on isUnlocked.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookAreaClickHandler extends HandBookDialogClick<Concert.DistrictInfo> {

    public HandBookAreaClickHandler(Context context, DialogListener listener) {
        super(context, listener);
    }

    @Override
    protected DialogBox createBox() {
        // The inflated area_box becomes the dialog content on the first click and is reused
        // afterwards.
        return new HandBookAreaBox(View.inflate(getContext(), R.layout.area_box, null));
    }

    protected class HandBookAreaBox extends DialogBox<Concert.DistrictInfo> {
        @BindView(R.id.areaName)
        TextView mAreaName;
        @BindView(R.id.areaImg)
        ImageView mAreaImg;
        @BindView(R.id.boxBg)
        RelativeLayout mBoxBg;
        @BindView(R.id.areanDescTxt)
        TextView mAreanDescTxt;
        @BindView(R.id.areaAdditionDescTxt)
        TextView mAreaAdditionDescTxt;
        @BindView(R.id.unlockNumber)
        TextView mUnlockNumber;

        public HandBookAreaBox(View view) {
            super(view);
        }

        @Override
        public void bind(Concert.DistrictInfo item) {
            String none = getContext().getString(R.string.TxtNone);
            StringBuffer sb = new StringBuffer();
            // Ability types 1 to 4 each append their own formatted text followed by a space, and
            // any other type is skipped. For example, abilities of types 2 and 9 yield only the
            // type-2 text plus one space. The for-each throws if item.ability is null.
            for (Concert.Ability ability : item.ability) {
                switch (ability.type) {
                    case 1:
                        sb.append(getContext().getString(R.string.TxtMusicianAblityAudienceStartNum, ability.value))
                                .append(" ");
                        break;
                    case 2:
                        sb.append(getContext().getString(R.string.TxtMusicianAblityAudienceNum, ability.value))
                                .append(" ");
                        break;
                    case 3:
                        sb.append(getContext().getString(R.string.TxtMusicianAblityVelocitySpeed, ability.value))
                                .append(" ");
                        break;
                    case 4:
                        sb.append(getContext().getString(R.string.TxtMusicianAblityAudienceGrowth, ability.value))
                                .append(" ");
                        break;
                }
            }
            // An empty list, or one with only unknown types, produces the "none" text instead.
            String abilityTxt = sb.length() > 0 ? sb.toString() : none;
            TextViewUtils.setHtmlText(mAreaAdditionDescTxt, getContext().getString(R.string.TxtAreaBoxAdditionDesc, abilityTxt));
            // The text is filled in but the view is set INVISIBLE, which hides it while keeping
            // its layout space.
            mAreaAdditionDescTxt.setVisibility(View.INVISIBLE);
            // The unlock threshold is shown for both locked and unlocked areas.
            mUnlockNumber.setText(String.valueOf(item.unlockHappyniess));
            if (item.isUnlocked) {
                ImageLoader.getInstance().loadWithPlaceholder(mAreaImg, 0, item.popImage);
                mAreaName.setText(item.districtName);
                TextViewUtils.setHtmlText(mAreanDescTxt, getContext().getString(R.string.TxtAreaBoxDesc, item.biography));
            } else {
                // Locked areas use a fixed local drawable rather than loading an image named by
                // the item.
                mAreaImg.setImageResource(R.drawable.pic_dqk_wjs_normal);
                mAreaName.setText("? ? ?");
                // Name and biography both fall back to the "? ? ?" placeholder.
                TextViewUtils.setHtmlText(mAreanDescTxt, getContext().getString(R.string.TxtAreaBoxDesc, "? ? ?"));
            }
        }
    }
}
