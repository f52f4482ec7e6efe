/*
 * Title-bar activity whose content is a single fragment. initContent sets the title from
 * getTitleText and adds createContentFragment only on a fresh start, because after recreation the
 * fragment manager restores the existing fragment.
 */
package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class TBaseTitleBarActivity2 extends TBaseTitleBarActivity {


  protected abstract String getTitleText();

  protected abstract Fragment createContentFragment();

  @Override
  public void initContent(Bundle savedInstanceState) {
    setCenterTitle(getTitleText());
    if (savedInstanceState == null) {
      addFragment(createContentFragment());
    }
  }
}
