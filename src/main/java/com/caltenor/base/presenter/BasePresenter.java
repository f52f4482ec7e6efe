/*
 * Base presenter that keeps its view and context and tracks API request handlers so they can all
 * be destroyed together. Requests are registered through addRequest and can be cancelled one at a
 * time. onDestroy destroys every remaining handler and clears the view. The show and hide helpers
 * forward to the view and need it to be non-null.
 */
package com.caltenor.base.presenter;

import android.content.Context;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<V extends BaseView> implements com.caltenor.afdl.mvp.presenter.base.BasePresenter {
    private Context context;
    protected V view;
    /**
     * Set to null by clearHandlers, after which addRequest and cancelRequest do nothing.
     */
    private List<ApiRequestHandler> handlers=new ArrayList<>();

    public BasePresenter(Context context,final V view) {
        this.view=view;
        this.context=context;
    }

    private void clearHandlers(){
        if(handlers!=null) {
            for (ApiRequestHandler handler : handlers) {
                // Every handler still tracked is destroyed, not just ones that are pending.
                handler.destroy();
            }
            handlers.clear();
            handlers=null;
        }
    }

    /**
     * Creation loads the rules a screen works by; each start refreshes what it shows.
     */
    @Override
    public void onCreate() {
        onLoadRules();
    }

    @Override
    public void onStart() {
        refreshAll();
    }

    public void onLoadRules() {
    }

    public void refreshAll() {
    }

    @Override
    public void onDestroy() {
        // After this, getView and getContext return null, and the show and hide helpers would
        // dereference a null view.
        context=null;
        this.view=null;
        clearHandlers();
        EventBus.getInstance().unregister(this);
    }

    public void cancelRequest(ApiRequestHandler handler) {
        // Only handlers this presenter tracks are removed and destroyed. Unknown or null handlers
        // are ignored.
        if(handlers!=null&&handler!=null&&handlers.contains(handler)){
            handlers.remove(handler);
            handler.destroy();
        }
    }

    public Context getContext() {
        return context;
    }

    public void addRequest(ApiRequestHandler handler){
        // Null and already-tracked handlers are skipped, so each handler is destroyed at most once
        // by this presenter.
        if(handlers!=null&&handler!=null&&!handlers.contains(handler)){
            handlers.add(handler);
        }
    }

    public void showToast(String msg) {
        this.view.showToast(msg);
    }

    public void showError(String error){
        this.view.showError(error);
    }

    public void showLoading(){
        this.view.showLoading();
    }
    public void hideLoading(){
        this.view.hideLoading();
    }

    public V getView(){
        return view;
    }
}
