/*
 * A dialog whose content is a loading layout holding a LoadingBallView and a text view. createView
 * inflates that layout with no parent and keeps the bound views in a ViewHolder. show and dismiss
 * wrap the base calls and also toggle the root view's visibility.
 */
package com.caltenor.yuegan.ui.views.loading;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.dialog.BaseDialog;
import com.fugue.dosomi.k12.kjb.R;

public class YueGanLoading extends BaseDialog {

    static class ViewHolder {
        @BindView(R.id.loading_layout)
        RelativeLayout mLoadingLayout;
        @BindView(R.id.progress_img)
        LoadingBallView mProgressImg;
        @BindView(R.id.progress_txt)
        TextView mProgressTxt;

        View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Set only in createView. show and dismiss dereference it, so they need createView to have run
     * first.
     */
    private ViewHolder holder;

    public YueGanLoading(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        holder = new ViewHolder(View.inflate(getContext(), R.layout.yuegan_loading, null));
        return holder.getRootView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        holder.getRootView().setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        holder.getRootView().setVisibility(View.VISIBLE);
    }

}
