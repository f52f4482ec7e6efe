/*
 * Binds LetterViewHolder through the shared props binding, then reads its badge margins from the
 * source view's resources: top from px_50 and right from _px_20, matching its @BindDimen fields.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.res.Resources;
import android.view.View;

import com.caltenor.yuegan.module.game.base.GamePropsViewHolder_ViewBinding;
import com.fugue.dosomi.k12.kjb.R;

public class HandBookLetterAdapter$LetterViewHolder_ViewBinding<T extends HandBookLetterAdapter.LetterViewHolder>
        extends GamePropsViewHolder_ViewBinding<T> {
    public HandBookLetterAdapter$LetterViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        Resources res = source.getResources();

        target.mNewMarginTop = res.getDimensionPixelSize(R.dimen.px_50);
        target.mNewMarginRight = res.getDimensionPixelSize(R.dimen._px_20);
    }
}
