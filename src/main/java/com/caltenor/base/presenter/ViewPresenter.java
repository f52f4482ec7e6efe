/*
 * Presenter for list screens that keeps a typed reference to a ListContentView alongside the base
 * view. Hiding loading also ends the list's refresh state.
 */
package com.caltenor.base.presenter;

import android.content.Context;

import com.caltenor.afdl.mvp.list.ListContentView;

public abstract class ViewPresenter<V extends ListContentView> extends BasePresenter implements PresenterContract {

    protected V viewRef;

    protected int state=0;

    public ViewPresenter(Context context,V viewRef){
        super(context,viewRef);
        this.viewRef=viewRef;
    }

    @Override
    public void onDestroy() {
        // Cleared before the base teardown, so getView returns null afterwards.
        viewRef=null;
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Runs after the base hides loading. It needs viewRef, so it must not be called after
        // onDestroy.
        viewRef.onRefreshComplete();
    }

    @Override
    public V getView() {
        return viewRef;
    }
}
