package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.db.bean.UserMusicRecord;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookMusicianClickHandler extends HandBookDialogClick<Concert.MusicianInfo> {

    public HandBookMusicianClickHandler(Context context, DialogListener listener) {
        super(context, listener);
    }

    @Override
    protected DialogBox createBox() {
        return new HandBookMusicianBox(View.inflate(getContext(), R.layout.musician_box, null));
    }

    /**
     * Shows a musician entry. Rarity and genre styling apply whether or not the musician is
     * unlocked; ability, biography, name and collect count apply only when unlocked.
     */
    public static class HandBookMusicianBox extends DialogBox<Concert.MusicianInfo> {
        @BindView(R.id.schoolsTxt)
        TextView mSchoolsTxt;
        @BindView(R.id.rareTxt)
        TextView mRareTxt;
        @BindView(R.id.musicianName)
        TextView mMusicianName;
        @BindView(R.id.musicianDescBg)
        ImageView mMusicianDescBg;
        @BindView(R.id.musicianBg)
        FrameLayout mMusicianBg;
        @BindView(R.id.abilityTxt)
        TextView mAbilityTxt;
        @BindView(R.id.musicianDescTxt)
        TextView mMusicianDescTxt;
        @BindView(R.id.boxBg)
        RelativeLayout mBoxBg;
        @BindView(R.id.musicianImg)
        ImageView mMusicianImg;
        @BindView(R.id.collectNumber)
        TextView mCollectNumber;
        @BindColor(R.color.musician_box_normal_color)
        int normal;
        @BindColor(R.color.musician_box_rare_color)
        int rare;
        @BindColor(R.color.musician_box_poetry_color)
        int poetry;

        public HandBookMusicianBox(View view) {
            super(view);
        }

        @Override
        public void bind(Concert.MusicianInfo item) {
            // The rarity value is used directly as the drawable level of the description
            // background.
            mMusicianDescBg.setImageLevel(item.rarity);
            mRareTxt.setText(item.rarityName);
            mSchoolsTxt.setText(item.genreName);
            int res;
            String none = getContext().getString(R.string.TxtNone);
            // Normal background and colour are set before the switch. Only rarity 2 and 3 override
            // them, so other values fall back to normal. Because the box is reused, this reset
            // also stops a previous rare item's style carrying over.
            res = R.drawable.musician_box_normal_bg;
            mRareTxt.setTextColor(normal);
            switch (item.rarity) {
                case 2:
                    mRareTxt.setTextColor(rare);
                    res = R.drawable.musician_box_rare_bg;
                    break;
                case 3:
                    mRareTxt.setTextColor(poetry);
                    res = R.drawable.musician_box_poetry_bg;
                    break;
            }
            mBoxBg.setBackgroundResource(res);
            // Same pattern for genre. The first style is the default, only genre 2 and 3 replace
            // it, and resetting on every bind clears the previous item's style.
            mSchoolsTxt.setBackgroundResource(R.drawable.pic_yyjk_gd_normal);
            mSchoolsTxt.setTextColor(Color.parseColor("#6e8f33"));
            switch (item.genre) {
                case 2:
                    mSchoolsTxt.setBackgroundResource(R.drawable.pic_yyjk_yg_normal);
                    mSchoolsTxt.setTextColor(Color.parseColor("#b62853"));
                    break;
                case 3:
                    mSchoolsTxt.setBackgroundResource(R.drawable.pic_yyjk_df_normal);
                    mSchoolsTxt.setTextColor(Color.parseColor("#1032a0"));
                    break;
            }
            if (item.isUnlocked) {//是否解锁
                StringBuffer sb = new StringBuffer();
                // Ability types 1 to 4 each add a clause ending in a space. Other types are
                // skipped. An empty result shows TxtNone.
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
                String ablityTxt = sb.length() > 0 ? sb.toString() : none;
                TextViewUtils.setHtmlText(mAbilityTxt, getContext().getString(R.string.TxtMusicianBoxAbilityDesc, ablityTxt));
                TextViewUtils.setHtmlText(mMusicianDescTxt, getContext().getString(R.string.TxtMusicianBoxDesc, item.biography));
                ImageLoader.getInstance().loadImage(mMusicianImg, 0, item.unlockPopImage);
                mMusicianName.setText(item.title);
                //搜索图鉴保存的用户收集的音乐人列表相关数据
                UserMusicRecord record = new UserMusicRecord();
                record.setId(item.id);
                int itemIndex = GameResourceManager.getInstance().getEntriesB().indexOf(record);
                // Made visible again here because the locked branch sets it to GONE on the same
                // reused view.
                mCollectNumber.setVisibility(View.VISIBLE);
                // The count shown is 1 when no stored record matches this id.
                int number = 1;
                if (itemIndex != -1) {
                    record = GameResourceManager.getInstance().getEntriesB().get(itemIndex);
                    number = record.getUserMusic().num;
                }
                TextViewUtils.setHtmlText(mCollectNumber, getContext().getString(R.string.TxtMusicianBoxNumberDesc, number));
            } else {//取未解锁图片
                mCollectNumber.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(mMusicianImg, 0, item.lockPopImage);
                TextViewUtils.setHtmlText(mAbilityTxt, getContext().getString(R.string.TxtMusicianBoxAbilityDesc, "? ? ?"));
                TextViewUtils.setHtmlText(mMusicianDescTxt, getContext().getString(R.string.TxtMusicianBoxDesc, "? ? ?"));
                mMusicianName.setText("? ? ?");
            }
        }
    }
}
