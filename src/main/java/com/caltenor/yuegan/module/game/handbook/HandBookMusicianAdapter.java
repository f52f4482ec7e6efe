/*
 * Fills the handbook's musician grid: each cell shows a locked or unlocked photo, a genre label on
 * the first musician of each genre run, and a new mark on unlocked, newly activated musicians. A
 * tap first passes the entry to the item listener, then clears its new flag and redraws the list.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.GamePropsViewHolder;
import com.caltenor.yuegan.module.game.base.ItemClickListener;
import com.caltenor.yuegan.module.game.base.PropsAdapter;
import com.caltenor.yuegan.module.game.genre.UnlockHelper;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookMusicianAdapter extends PropsAdapter<Concert.MusicianInfo> {
  public HandBookMusicianAdapter(Context context, ItemClickListener listener) {
    super(context, listener);
  }

  @Override
  public void initAdapter(Context context) {
    // maxCount and layoutRes hold pixel sizes here, the image height and width that
    // MusicianViewHolder applies to each cell, not a count or a layout resource.
    this.maxCount = context.getResources().getDimensionPixelOffset(R.dimen.px_230);
    this.layoutRes = context.getResources().getDimensionPixelOffset(R.dimen.px_200);
  }

  @Override
  public GamePropsViewHolder createItemViewHolder(ViewGroup parent,
      int viewType) {
    return new MusicianViewHolder(getContext());
  }

  private class MusicianViewHolder extends GamePropsViewHolder {
    MusicianViewHolder(Context context) {
      super(context);
      mPropsImg.setImageResource(R.drawable.musician20_home);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
      layoutParams.width = HandBookMusicianAdapter.this.layoutRes;
      layoutParams.height = HandBookMusicianAdapter.this.maxCount;
    }

    public void bindMusician(int position, Concert.MusicianInfo info) {
      // Both marks are reset first because holders are recycled, so a mark from the previous entry
      // cannot stay visible.
      mBtmadditionImg.setVisibility(View.GONE);
      mRightTopadditionImg.setVisibility(View.GONE);
      // the genre label is shown on the first musician of each genre
      if (position == 0) {
        mBtmadditionImg.setVisibility(View.VISIBLE);
      } else if (HandBookMusicianAdapter.this.getItems().get(position - 1).genre !=
          info.genre) {
        mBtmadditionImg.setVisibility(View.VISIBLE);
      }
      mBtmadditionImg.setImageResource(UnlockHelper.labelDrawableRes(info.genre));
      if (info.isUnlocked) {
        ImageLoader.getInstance().loadImage(mPropsImg, 0, info.unlockPhoto);
        mRightTopadditionImg.setVisibility(info.isNewActivied ? View.VISIBLE : View.GONE);
      } else {
        // A locked entry keeps the new mark hidden by the reset above.
        ImageLoader.getInstance().loadImage(mPropsImg, 0, info.lockPhoto);
      }
      itemView.setTag(info);
    }

    @Override
    public void bindItem(int position, Object item) {
      bindMusician(position, (Concert.MusicianInfo) item);
    }

    public void handleClick(Concert.MusicianInfo info) {
      // Entries with id 0 pad out genre rows and do nothing when tapped.
      if (info.id != 0) {
        // The listener runs before the flag is cleared, because HandbookFragment reads
        // isNewActivied to decide whether to lower its new count.
        HandBookMusicianAdapter.this.notifyItemClick(info);
        info.isNewActivied = false;
        HandBookMusicianAdapter.this.notifyDataSetChanged();
      }
    }

    @Override
    public void onItemSelected(Object item) {
      handleClick((Concert.MusicianInfo) item);
    }
  }
}
