/*
 * Finds each view of the practice card in the row view and stores it in the matching field of a
 * NormalPracticeViewHolder, then clears those fields on unbind. Each lookup throws an exception
 * that names the field if the layout lacks that id or the view has a different type. The layout
 * ids and the holder's field types must therefore stay in step.
 */
package com.caltenor.yuegan.module.main.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.yuegan.module.main.DailyTaskViewHolder_ViewBinding;
import com.fugue.dosomi.k12.kjb.R;

public class DailyTaskAdapter2$NormalPracticeViewHolder_ViewBinding<T extends DailyTaskAdapter2.NormalPracticeViewHolder> extends DailyTaskViewHolder_ViewBinding<T> {
  public DailyTaskAdapter2$NormalPracticeViewHolder_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.mMusicianImg = Utils.findRequiredViewAsType(source, R.id.musicianImg, "field 'mMusicianImg'", ImageView.class);
    target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
    target.mAnimetImg = Utils.findRequiredViewAsType(source, R.id.animetImg, "field 'mAnimetImg'", ImageView.class);
    target.mRewardDesc = Utils.findRequiredViewAsType(source, R.id.rewardDesc, "field 'mRewardDesc'", TextView.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", LinearLayout.class);
    target.mVistor = Utils.findRequiredViewAsType(source, R.id.vistor, "field 'mVistor'", TextView.class);
    // vistorPop is looked up as a plain View to match its field type, so no type check is made for
    // it.
    target.mVistorPop = Utils.findRequiredView(source, R.id.vistorPop, "field 'mVistorPop'");
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), so its fields can still be cleared
    // whatever the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.mMusicianImg = null;
    target.mTaskFinishProgress = null;
    target.mAnimetImg = null;
    target.mRewardDesc = null;
    target.mActionBtn = null;
    target.mCardMainView = null;
    target.mVistor = null;
    target.mVistorPop = null;
  }
}
