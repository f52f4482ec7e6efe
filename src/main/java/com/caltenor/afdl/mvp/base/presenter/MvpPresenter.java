package com.caltenor.afdl.mvp.base.presenter;

/**
 * Lifecycle calls a screen forwards to its presenter; a presenter overrides those it needs.
 */
public interface MvpPresenter {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    void onDestroy();
}
