/*
 * Binds AreaViewHolder through the shared props binding, then reads its badge margins from the
 * source view's resources: top from px_10 and right from _px_20, the values its @BindDimen fields
 * declare.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.res.Resources;
import android.view.View;

import com.caltenor.yuegan.module.game.base.GamePropsViewHolder_ViewBinding;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookAreaAdapter$AreaViewHolder_ViewBinding<T extends HandBookAreaAdapter.AreaViewHolder>
        extends GamePropsViewHolder_ViewBinding<T> {
    public HandBookAreaAdapter$AreaViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        Resources res = source.getResources();

        target.mNewMarginTop = res.getDimensionPixelSize(R.dimen.px_10);
        target.mNewMarginRight = res.getDimensionPixelSize(R.dimen._px_20);
    }
}
