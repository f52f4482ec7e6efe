/*
 * Lists stories as letter cards. initAdapter stores two pixel sizes that each LetterViewHolder
 * applies to its image, which shows a bundled letter picture until the first bind. bindLetter
 * loads the unlocked or locked image and shows the top-right badge only for unlocked stories still
 * marked new. Selecting a story with a nonzero id reports it and then clears that mark.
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

public class HandBookLetterAdapter extends PropsAdapter<Concert.StoryInfo> {

    public HandBookLetterAdapter(Context context, ItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    public void initAdapter(Context context) {
        // Same sizes as the spy cards: maxCount (px_210) becomes the image height and layoutRes
        // (px_150) the width.
        maxCount = context.getResources().getDimensionPixelOffset(R.dimen.px_210);
        layoutRes = context.getResources().getDimensionPixelOffset(R.dimen.px_150);
    }

    @Override
    public GamePropsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LetterViewHolder(getContext());
    }

    protected class LetterViewHolder extends GamePropsViewHolder {
        @BindDimen(R.dimen.px_50)
        int mNewMarginTop;
        @BindDimen(R.dimen._px_20)
        int mNewMarginRight;

        LetterViewHolder(Context context) {
            super(context);
            // Gives the card a picture before its first bind; bindLetter replaces it through
            // ImageLoader.
            mPropsImg.setImageResource(R.drawable.pic_letter_3_yhd);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            layoutParams.width = layoutRes;
            layoutParams.height = maxCount;
            RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) mRightTopadditionImg.getLayoutParams();
            layoutParamsRight.rightMargin = mNewMarginRight;
            layoutParamsRight.topMargin = mNewMarginTop;
        }

        public void bindLetter(int position, Concert.StoryInfo item) {
            // Reset on every bind so a recycled holder loses an old badge; the locked branch
            // leaves it hidden.
            mRightTopadditionImg.setVisibility(View.GONE);
            if (item.isUnlocked) {
                ImageLoader.getInstance().loadImage(mPropsImg, 0, item.unlockImg);
                mRightTopadditionImg.setVisibility(item.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                ImageLoader.getInstance().loadImage(mPropsImg, 0, item.lockImg);
            }
            // Replaced on each bind so the tag always matches the story now shown.
            itemView.setTag(item);
        }

        @Override
        public void bindItem(int position, Object item) {
            bindLetter(position, (Concert.StoryInfo) item);

        }

        /**
         * Entries with id 0 ignore clicks. The listener is notified before the new flag is
         * cleared, and the full refresh removes the badge.
         */
        public void onLetterClick(Concert.StoryInfo storyInfo) {
            if (storyInfo.id != 0) {
                notifyItemClick(storyInfo);
                storyInfo.isNewActivied = false;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onItemSelected(Object item) {
            onLetterClick((Concert.StoryInfo) item);
        }
    }
}
