/*
 * Binds HandbookBottomSheet's four tab buttons and their new-mark images from the inflated sheet,
 * and sends every tab click to the sheet's onClick through a debouncing listener. The constructor
 * fills the target's fields; unbind nulls them, detaches the click listeners and may run only
 * once.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HandbookBottomSheet_ViewBinding<T extends HandbookBottomSheet> implements Unbinder {
  protected T target;

  /**
   * Each tab view is also kept here, apart from the target's field, so unbind can still remove its
   * click listener after the target's fields are cleared.
   */
  private View musicianTabView;

  private View areaTabView;

  private View agentTabView;

  private View letterTabView;

  public HandbookBottomSheet_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.mMusicianNewImg = Utils.findRequiredViewAsType(source, R.id.musicianNewImg, "field 'mMusicianNewImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.musicianTabBtn, "field 'mMusicianTabBtn' and method 'onClick'");
    target.mMusicianTabBtn = Utils.castView(view, R.id.musicianTabBtn, "field 'mMusicianTabBtn'", FrameLayout.class);
    musicianTabView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAreanNewImg = Utils.findRequiredViewAsType(source, R.id.areanNewImg, "field 'mAreanNewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.areanTabBtn, "field 'mAreanTabBtn' and method 'onClick'");
    target.mAreanTabBtn = Utils.castView(view, R.id.areanTabBtn, "field 'mAreanTabBtn'", FrameLayout.class);
    areaTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAgentNewImg = Utils.findRequiredViewAsType(source, R.id.agentNewImg, "field 'mAgentNewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agentTabBtn, "field 'mAgentTabBtn' and method 'onClick'");
    target.mAgentTabBtn = Utils.castView(view, R.id.agentTabBtn, "field 'mAgentTabBtn'", FrameLayout.class);
    agentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLetterNewImg = Utils.findRequiredViewAsType(source, R.id.letterNewImg, "field 'mLetterNewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.letterTabBtn, "field 'mLetterTabBtn' and method 'onClick'");
    target.mLetterTabBtn = Utils.castView(view, R.id.letterTabBtn, "field 'mLetterTabBtn'", FrameLayout.class);
    letterTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMusicianNewImg = null;
    target.mMusicianTabBtn = null;
    target.mAreanNewImg = null;
    target.mAreanTabBtn = null;
    target.mAgentNewImg = null;
    target.mAgentTabBtn = null;
    target.mLetterNewImg = null;
    target.mLetterTabBtn = null;

    // Removing the listeners drops their reference to target, so the sheet's views no longer hold
    // the bound object.
    musicianTabView.setOnClickListener(null);
    musicianTabView = null;
    areaTabView.setOnClickListener(null);
    areaTabView = null;
    agentTabView.setOnClickListener(null);
    agentTabView = null;
    letterTabView.setOnClickListener(null);
    letterTabView = null;

    this.target = null;
  }
}
