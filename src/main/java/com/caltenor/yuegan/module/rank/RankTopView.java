/*
 * A compound view for one podium entry. The constructor inflates rank_top_view into itself, binds
 * its children, applies the avatar size and rank background from XML attributes, and caps the name
 * width at a quarter of the screen. bindRankInfo then fills in the avatar, happiness score and
 * nickname, or placeholders for null.
 */
package com.caltenor.yuegan.module.rank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.base.utils.ScreenUtils;
import com.caltenor.proto.Data;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankTopView extends LinearLayout {

    @BindView(R.id.userAvatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.rankBg)
    ImageView mRankBg;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.happiness)
    TextView mHappiness;

    /**
     * Defaults to px_150; an avatar size set in the XML attribute replaces it in the constructor.
     */
    @BindDimen(R.dimen.px_150)
    int avatarSize;

    Drawable rankBackground;

    public RankTopView(Context context) {
        this(context,null);
    }

    public RankTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.rank_top_view,this);
        // This must come before the attributes are read: it sets avatarSize to the px_150 default
        // that getDimensionPixelSize falls back to, and binds the mRankBg and mUserAvatar used
        // below.
        ButterKnife.bind(this);

        // index 0: avatar size, index 1: rank background drawable
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RankTopView);
        avatarSize = a.getDimensionPixelSize(0,avatarSize);
        // Without the attribute the drawable is null, and setImageDrawable(null) leaves the
        // background image empty.
        rankBackground = a.getDrawable(1);
        // A TypedArray must be recycled once it has been read, so it can be reused.
        a.recycle();

        mRankBg.setImageDrawable(rankBackground);

        // The cast requires the avatar's parent in rank_top_view to be a FrameLayout. The params
        // are changed in place before the view is first laid out.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mUserAvatar.getLayoutParams();
        params.width = avatarSize;
        params.height = avatarSize;

        // For example, a screen 1080 pixels wide limits the name to 270 pixels.
        mUserName.setMaxWidth((int)(ScreenUtils.getScreenWidth(context) / 4f));
    }

    public void bindRankInfo(Data.RankInfo rankInfo){
        // A null entry, as when a list has no data yet, shows an empty avatar, a score of 0 and no
        // name.
        if (rankInfo == null){
            ImageLoader.getInstance().loadAvatar("",mUserAvatar);
            mHappiness.setText("0");
            mUserName.setText("");
        }else {
            ImageLoader.getInstance().loadAvatar(rankInfo.avatar,mUserAvatar);
            mHappiness.setText(String.valueOf(rankInfo.happyness));
            mUserName.setText(rankInfo.nickname);
        }
    }
}
