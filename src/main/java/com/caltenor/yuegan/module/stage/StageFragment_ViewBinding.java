/*
 * Binds the fragment's two ViewStubs by id and fails at bind time if either is missing or is not a
 * ViewStub. unbind clears both fields, and calling it twice throws.
 */
package com.caltenor.yuegan.module.stage;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageFragment_ViewBinding<T extends StageFragment> implements Unbinder {
    protected T target;

    public StageFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.mStageTitleStub = Utils.findRequiredViewAsType(view, R.id.stageTitleStub, "field 'mStageTitleStub'", ViewStub.class);
        target.mStageBottomStub = Utils.findRequiredViewAsType(view, R.id.stageBottomStub, "field 'mStageBottomStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a repeated call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mStageTitleStub = null;
        target.mStageBottomStub = null;

        this.target = null;
    }
}
