/*
 * Shows a dialog describing one agent, a Concert.SpyInfo, when a handbook item is clicked.
 * HandBookDialogClick calls createBox once to inflate agent_box, then calls the box's bind with
 * each clicked item before showing the dialog. bind builds an unlock-condition line from the
 * item's genre and rarity requirements. It shows the real name, photo and biography only for
 * unlocked agents.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookAgentClickHandler extends HandBookDialogClick<Concert.SpyInfo> {
    public HandBookAgentClickHandler(Context context, DialogListener listener) {
        super(context, listener);
    }

    @Override
    protected DialogBox createBox() {
        // Inflated with no parent. The base class sets this view as the dialog content and
        // dismisses the dialog when it is tapped.
        return new HandBookAgentBox(View.inflate(getContext(), R.layout.agent_box, null));
    }

    protected class HandBookAgentBox extends DialogBox<Concert.SpyInfo> {
        @BindView(R.id.agentName)
        TextView mAgentName;
        @BindView(R.id.agentImg)
        ImageView mAgentImg;
        @BindView(R.id.agentBg)
        FrameLayout mAgentBg;
        @BindView(R.id.unlockCondition)
        TextView mUnlockCondition;
        @BindView(R.id.agentDescTxt)
        TextView mAgentDescTxt;
        @BindView(R.id.boxBg)
        RelativeLayout mBoxBg;

        public HandBookAgentBox(View view) {
            super(view);
        }

        @Override
        public void bind(Concert.SpyInfo item) {
            String none = getContext().getString(R.string.TxtNone);
            StringBuffer sb = new StringBuffer();
            if (item.cond != null) {
                if (item.cond.genre != null) {
                    // Genre and rarity use the same format string, filled with the required number
                    // and then the name.
                    sb.append(getContext().getString(R.string.TxtAgentUnlockCondDesc, item.cond.genre.number, item.cond.genre.genreName));
                }
                if (item.cond.rarity != null) {
                    // The separator goes only between two parts, so a rarity-only condition has no
                    // leading space.
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append(getContext().getString(R.string.TxtAgentUnlockCondDesc, item.cond.rarity.number, item.cond.rarity.rarityName));
                }

            }
            // Falls back to the "none" text when cond is null or holds neither a genre nor a
            // rarity requirement.
            String cond = sb.length() > 0 ? sb.toString() : none;

            if (item.isUnlocked) {//使用解锁图片
                ImageLoader.getInstance().loadWithPlaceholder(mAgentImg, 0, item.unlockPhoto);
                mAgentName.setText(item.title);
                // The unlock condition is shown in both branches. Only the image, name and
                // biography depend on isUnlocked.
                TextViewUtils.setHtmlText(mUnlockCondition, getContext().getString(R.string.TxtAgentBoxUnlockConditionDesc, cond));
                TextViewUtils.setHtmlText(mAgentDescTxt, getContext().getString(R.string.TxtAgentBoxDesc, item.biography));
            } else {//使用未解锁图片
                // Locked agents load lockPhoto instead of unlockPhoto.
                ImageLoader.getInstance().loadWithPlaceholder(mAgentImg, 0, item.lockPhoto);
                mAgentName.setText("? ? ?");
                TextViewUtils.setHtmlText(mUnlockCondition, getContext().getString(R.string.TxtAgentBoxUnlockConditionDesc, cond));
                // The biography is replaced by the "? ? ?" placeholder inside the same description
                // format.
                TextViewUtils.setHtmlText(mAgentDescTxt, getContext().getString(R.string.TxtAgentBoxDesc, "? ? ?"));
            }
        }
    }
}
