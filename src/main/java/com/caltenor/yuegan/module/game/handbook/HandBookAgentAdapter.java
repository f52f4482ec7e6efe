/*
 * Shows spies as image cards in a PropsAdapter list. initAdapter stores two pixel sizes that each
 * SpyPropsViewHolder applies to its image as height and width, and the holder also repositions the
 * top-right badge. Binding picks the unlock or lock photo and shows the badge only for unlocked
 * entries still flagged new. Selecting an entry reports it to the listener and then clears that
 * flag.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindDimen;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.GamePropsViewHolder;
import com.caltenor.yuegan.module.game.base.ItemClickListener;
import com.caltenor.yuegan.module.game.base.PropsAdapter;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookAgentAdapter extends PropsAdapter<Concert.SpyInfo> {

    public HandBookAgentAdapter(Context context, ItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    public void initAdapter(Context context) {
        // maxCount (px_210) becomes the image height and layoutRes (px_150) the image width,
        // because the holder constructor reads both.
        maxCount = context.getResources().getDimensionPixelOffset(R.dimen.px_210);
        layoutRes = context.getResources().getDimensionPixelOffset(R.dimen.px_150);
    }

    @Override
    public GamePropsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used; every holder has the same type and builds its view
        // from the adapter context.
        return new SpyPropsViewHolder(getContext());
    }

    protected class SpyPropsViewHolder extends GamePropsViewHolder {
        @BindDimen(R.dimen.px_30)
        int mNewMarginTop;
        @BindDimen(R.dimen._px_20)
        int mNewMarginRight;

        public SpyPropsViewHolder(Context context) {
            super(context);
            // Both casts assume the views sit in a RelativeLayout; any other parent throws
            // ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            layoutParams.width = layoutRes;
            layoutParams.height = maxCount;
            RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) mRightTopadditionImg.getLayoutParams();
            layoutParamsRight.rightMargin = mNewMarginRight;
            layoutParamsRight.topMargin = mNewMarginTop;
        }

        public void bindSpy(int position, Concert.SpyInfo item) {
            // Hiding the badge first resets a recycled holder, so a locked entry never keeps a
            // badge left from an earlier item.
            mRightTopadditionImg.setVisibility(View.GONE);
            if (item.isUnlocked) {
                ImageLoader.getInstance().loadImage(mPropsImg, 0, item.unlockPhoto);
                mRightTopadditionImg.setVisibility(item.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                ImageLoader.getInstance().loadImage(mPropsImg, 0, item.lockPhoto);
            }
            // The tag is replaced on every bind, so it always refers to the item now shown.
            itemView.setTag(item);
        }

        @Override
        public void bindItem(int position, Object item) {
            bindSpy(position, (Concert.SpyInfo) item);
        }

        /**
         * Entries with id 0 ignore clicks. The listener is notified before the new flag is
         * cleared, so it still sees the old value. the full refresh then redraws the list without the
         * badge.
         */
        public void onSpyClick(Concert.SpyInfo spyInfo) {
            if (spyInfo.id != 0) {
                notifyItemClick(spyInfo);
                spyInfo.isNewActivied = false;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onItemSelected(Object item) {
            onSpyClick((Concert.SpyInfo) item);
        }
    }
}
