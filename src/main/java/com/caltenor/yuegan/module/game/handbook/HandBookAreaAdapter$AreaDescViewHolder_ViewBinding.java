/*
 * Binds the five views of the area description panel by id and clears them again on unbind.
 * findRequiredViewAsType throws when a view is missing or has another type, so the inflated layout
 * must contain all five ids. unbind works once: it nulls each field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HandBookAreaAdapter$AreaDescViewHolder_ViewBinding<T extends HandBookAreaAdapter.AreaDescViewHolder>
        implements Unbinder {
    protected T target;

    public HandBookAreaAdapter$AreaDescViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mUnlockCondition =
                Utils.findRequiredViewAsType(source, R.id.unlockCondition, "field 'mUnlockCondition'", TextView.class);
        target.mUnlockConditionParent =
                Utils.findRequiredViewAsType(source, R.id.unlockConditionParent, "field 'mUnlockConditionParent'", LinearLayout.class);
        target.mDistrictName =
                Utils.findRequiredViewAsType(source, R.id.districtName, "field 'mDistrictName'", TextView.class);
        target.mDistrictAgentDesc =
                Utils.findRequiredViewAsType(source, R.id.districtAgentDesc, "field 'mDistrictAgentDesc'", TextView.class);
        target.mUnlockParent =
                Utils.findRequiredViewAsType(source, R.id.unlockParent, "field 'mUnlockParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; throwing here keeps a double unbind from passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUnlockCondition = null;
        target.mUnlockConditionParent = null;
        target.mDistrictName = null;
        target.mDistrictAgentDesc = null;
        target.mUnlockParent = null;

        this.target = null;
    }
}
