/*
 * Shows districts as cards whose image is overlaid with a description panel. Each AreaViewHolder
 * inflates that panel, wraps it in an AreaDescViewHolder and adds it over the image. bindDistrict
 * then shows either the district's thumbnail, name and reach order, or a fixed locked image with
 * the happiness value needed to unlock. Clicking an entry with a nonzero id reports it and drops
 * its new badge.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.GamePropsViewHolder;
import com.caltenor.yuegan.module.game.base.ItemClickListener;
import com.caltenor.yuegan.module.game.base.PropsAdapter;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookAreaAdapter extends PropsAdapter<Concert.DistrictInfo> {

    public HandBookAreaAdapter(Context context, ItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    public void initAdapter(Context context) {
        // maxCount (px_320) is used as the image height and layoutRes (px_240) as its width, so
        // these cards are larger than the spy and letter cards.
        maxCount = context.getResources().getDimensionPixelOffset(R.dimen.px_320);
        layoutRes = context.getResources().getDimensionPixelOffset(R.dimen.px_240);
    }

    @Override
    public GamePropsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(getContext());
    }

    protected class AreaViewHolder extends GamePropsViewHolder {
        @BindDimen(R.dimen.px_10)
        int mNewMarginTop;
        @BindDimen(R.dimen._px_20)
        int mNewMarginRight;
        private AreaDescViewHolder areaDescHolder;

        AreaViewHolder(Context context) {
            super(context);
            // The panel is inflated without a parent, so its root's own layout params are ignored;
            // it is sized by the params passed to addView below.
            areaDescHolder = new AreaDescViewHolder(View.inflate(context, R.layout.area_props_additional_layout, null));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            layoutParams.width = layoutRes;
            layoutParams.height = maxCount;
            ((RelativeLayout) itemView).addView(areaDescHolder.getView(), layoutParams);
            RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) mRightTopadditionImg.getLayoutParams();
            layoutParamsRight.rightMargin = mNewMarginRight;
            layoutParamsRight.topMargin = mNewMarginTop;
        }

        public void bindDistrict(int position, Concert.DistrictInfo item) {
            // The reset clears a badge left from a previous item in a recycled holder; only an
            // unlocked, new district turns it back on.
            mRightTopadditionImg.setVisibility(View.GONE);
            if (item.isUnlocked) {
                ImageLoader.getInstance().loadImage(mPropsImg, 0, item.thumbImage);
                // The two panel sections are exclusive: unlocked shows the name block, locked
                // shows the condition block.
                areaDescHolder.mUnlockConditionParent.setVisibility(View.GONE);
                areaDescHolder.mUnlockParent.setVisibility(View.VISIBLE);
                areaDescHolder.mDistrictName.setText(item.districtName);
                // activedOrder is the userOrder copied in by UnlockHelper.unlockDistricts; the
                // filled string is rendered as HTML.
                TextViewUtils.setHtmlText(areaDescHolder.mDistrictAgentDesc, HandBookAreaAdapter.this.getContext().getString(R.string.TxtAreaReachDesc, item.activedOrder));
                mRightTopadditionImg.setVisibility(item.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                // Locked districts use a bundled drawable instead of a loaded image and show
                // unlockHappyniess as plain digits, so 120 becomes "120".
                mPropsImg.setImageResource(R.drawable.map_shelf_wjs);
                areaDescHolder.mUnlockConditionParent.setVisibility(View.VISIBLE);
                areaDescHolder.mUnlockParent.setVisibility(View.GONE);
                areaDescHolder.mUnlockCondition.setText(String.valueOf(item.unlockHappyniess));
            }
            itemView.setTag(item);
        }

        @Override
        public void bindItem(int position, Object item) {
            bindDistrict(position, (Concert.DistrictInfo) item);
        }

        /**
         * Entries with id 0 ignore clicks. The listener sees the new flag before it is cleared,
         * and the full refresh removes the badge.
         */
        public void onAreaClick(Concert.DistrictInfo districtInfo) {
            if (districtInfo.id != 0) {
                notifyItemClick(districtInfo);
                districtInfo.isNewActivied = false;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onItemSelected(Object item) {
            onAreaClick((Concert.DistrictInfo) item);
        }
    }

    /**
     * Holds the overlay panel's views; its fields are filled and cleared by the matching generated
     * binding class.
     */
    protected class AreaDescViewHolder extends BaseViewHolder {

        @BindView(R.id.unlockCondition)
        TextView mUnlockCondition;
        @BindView(R.id.unlockConditionParent)
        LinearLayout mUnlockConditionParent;
        @BindView(R.id.districtName)
        TextView mDistrictName;
        @BindView(R.id.districtAgentDesc)
        TextView mDistrictAgentDesc;
        @BindView(R.id.unlockParent)
        LinearLayout mUnlockParent;

        public AreaDescViewHolder(View itemView) {
            super(itemView);
        }
    }
}
