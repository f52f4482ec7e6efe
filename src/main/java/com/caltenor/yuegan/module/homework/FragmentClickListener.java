/*
 * Forwards clicks from the empty view's action button to the fragment's onEmptyClick; create is
 * the only way to build one, since the constructor is private.
 */
package com.caltenor.yuegan.module.homework;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
  private final HomeWorkFragment2 fragment;

  private FragmentClickListener(HomeWorkFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
       fragment.onEmptyClick(view);
  }

  public static View.OnClickListener create(HomeWorkFragment2 fragment) {
    return new FragmentClickListener(fragment);
  }
}
