/*
 * Grid adapter for choosing musicians. Each holder draws a genre label on the first cell of a
 * genre run, the photo of an unlocked musician, and one badge that is either the new marker or a
 * check mark. Tapping an unlocked item toggles its id in selectedIds, up to maxSelect ids, then
 * rebinds the whole list and reports the new count to the SelectionListener. Padding cells are
 * blank MusicianInfo instances that are never unlocked, so they show no photo and ignore taps.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.GamePropsViewHolder;
import com.caltenor.yuegan.module.game.base.PropsAdapter;
import com.caltenor.yuegan.module.game.genre.UnlockHelper;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

public class MusicianAdapter extends PropsAdapter<Concert.MusicianInfo> {

    private SelectionListener listener2;
    /**
     * Upper bound on selectedIds.size(). The constructor replaces this zero.
     */
    private int maxSelect = 0;
    private List<Integer> selectedIds = new ArrayList<>();

    public MusicianAdapter(Context context, SelectionListener listener, int maxSelect) {
        super(context, null);
        listener2 = listener;
        this.maxSelect = maxSelect;
    }

    private void notifySelectionChanged(int selectionCount) {
        if (listener2 != null) {
            listener2.onSelectionChanged(selectionCount);
        }
    }

    @Override
    public void initAdapter(Context context) {
        // Stores pixel sizes in the inherited fields under their existing names. The holder uses
        // layoutRes as the image width and maxCount as the image height.
        maxCount = context.getResources().getDimensionPixelOffset(R.dimen.px_230);
        layoutRes = context.getResources().getDimensionPixelOffset(R.dimen.px_200);
    }

    @Override
    public GamePropsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MusicianViewHolder(getContext());
    }

    private class MusicianViewHolder extends GamePropsViewHolder {

        MusicianViewHolder(Context context) {
            super(context);
            mRightTopadditionImg.setImageResource(R.drawable.icon_shelf_choose);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            params.width = layoutRes;
            params.height = maxCount;
        }

        public void bindMusician(int position, Concert.MusicianInfo musician) {
            // 列头显示label
            mRightTopadditionImg.setVisibility(View.GONE);
            mBtmadditionImg.setVisibility(View.GONE);
            // A label shows at position 0 and wherever the genre differs from the previous item.
            // Padding cells carry the genre of the run they close, so they never start a new
            // label.
            if (position == 0) {
                mBtmadditionImg.setVisibility(View.VISIBLE);
            } else {
                Concert.MusicianInfo temp = getItems().get(position - 1);
                if (temp.genre != musician.genre) {
                    mBtmadditionImg.setVisibility(View.VISIBLE);
                }
            }
            mBtmadditionImg.setImageResource(UnlockHelper.labelDrawableRes(musician.genre));
            // 锁定状态指示
            mRightTopadditionImg.setVisibility(View.GONE);
            // The image is cleared first so that a recycled holder does not keep the previous
            // musician's photo when this musician is locked.
            mPropsImg.setImageBitmap(null);
            if (musician.isUnlocked) {
                ImageLoader.getInstance().loadImage(mPropsImg, 0, musician.unlockPhoto);
                mRightTopadditionImg.setImageResource(R.drawable.game_icon_new);
                mRightTopadditionImg.setVisibility(musician.isNewActivied ? View.VISIBLE : View.GONE);
            }
            // 是否已经选中
            if (selectedIds.contains(musician.id)) {
                mRightTopadditionImg.setImageResource(R.drawable.icon_shelf_choose);
                mRightTopadditionImg.setVisibility(View.VISIBLE);
            }
            // toggleSelection reads the musician back from this tag.
            itemView.setTag(musician);
        }

        @Override
        public void bindItem(int position, Object data) {
            bindMusician(position, (Concert.MusicianInfo) data);
        }

        public void toggleSelection(Concert.MusicianInfo data) {
            Concert.MusicianInfo musician = (Concert.MusicianInfo) itemView.getTag();
            // Locked items, including padding cells, ignore taps. Once maxSelect ids are chosen,
            // taps on unchosen items are ignored as well.
            if (musician.isUnlocked) {
                data.isNewActivied = false;
                if (selectedIds.contains(musician.id)) {
                    // Removes by index, because calling remove with the int id would treat that id
                    // as an index rather than as a value.
                    selectedIds.remove(selectedIds.indexOf(musician.id));
                    // Rebinds every item so that check marks and the new marker refresh.
                    MusicianAdapter.this.notifyDataSetChanged();
                    notifySelectionChanged(selectedIds.size());
                } else if (selectedIds.size() < maxSelect) {
                    selectedIds.add(musician.id);
                    MusicianAdapter.this.notifyDataSetChanged();
                    notifySelectionChanged(selectedIds.size());
                    SoundEffects.playMusicianClick();
                }
            }
        }

        @Override
        public void onItemSelected(Object data) {
            toggleSelection((Concert.MusicianInfo) data);
        }
    }

    public List<Integer> getSelectedIds() {
        // Returns the live list, so any change a caller makes changes the selection.
        return selectedIds;
    }
}
