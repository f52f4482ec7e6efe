/*
 * Binds the gift icon and description views of a VideoCommentRewardView into its fields. Each view
 * is looked up by id, and the lookup fails if it is missing or of another type; unbind clears them
 * once.
 */
package com.caltenor.yuegan.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentRewardView_ViewBinding<T extends VideoCommentRewardView> implements Unbinder {
    protected T target;

    public VideoCommentRewardView_ViewBinding(T target, View view) {
        this.target = target;
        target.mGiftIcon = Utils.findRequiredViewAsType(view, R.id.giftIcon, "field 'mGiftIcon'", ImageView.class);
        target.mGiftDesc = Utils.findRequiredViewAsType(view, R.id.giftDesc, "field 'mGiftDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one nulls target.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mGiftIcon = null;
            target.mGiftDesc = null;
            this.target = null;
        }
    }
}
