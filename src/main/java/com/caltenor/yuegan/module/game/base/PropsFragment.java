/*
 * A base fragment for props screens that uses the fragment_base_props layout, with a list, a
 * description text, a background and a back button. initData runs three subclass hooks in a fixed
 * order: build views, load data, then attach listeners.
 */
package com.caltenor.yuegan.module.game.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.mvp.presenter.base.BasePresenter;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public abstract class PropsFragment<P extends BasePresenter> extends TBaseFragment<P> {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.backBtn)
    public ImageView mBackBtn;
    @BindView(R.id.propsDesc)
    public TextView mPropsDesc;
    @BindView(R.id.layout_background)
    public View mLayoutBackground;

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_base_props;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are prepared first so the data step can fill them, and listeners are attached
        // last, once both are ready.
        initPropsViews();
        initPropsData(savedInstanceState);
        setupListeners();
    }

    public abstract void setupListeners();

    protected abstract void initPropsViews();

    protected abstract void initPropsData(Bundle savedInstanceState);

    @OnClick({R.id.backBtn})
    public void onClick() {
        // The back button plays its sound and then finishes the whole host activity, not just this
        // fragment.
        SoundEffects.playBtnBack();
        getActivity().finish();
    }
}
