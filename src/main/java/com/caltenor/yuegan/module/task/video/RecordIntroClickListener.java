/*
 * Forwards each click on the help icon to the fragment's onRecordIntroClick, which opens the
 * recording guide page. Instances are built only through the static create factory.
 */
package com.caltenor.yuegan.module.task.video;

import android.view.View;

final class RecordIntroClickListener implements View.OnClickListener {
  private final VideoTaskDescriptionFragment fragment;

  private RecordIntroClickListener(VideoTaskDescriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onRecordIntroClick(view);
  }

  public static View.OnClickListener create(VideoTaskDescriptionFragment fragment) {
    return new RecordIntroClickListener(fragment);
  }
}
