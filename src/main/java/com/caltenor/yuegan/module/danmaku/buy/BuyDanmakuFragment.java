/*
 * Shows danmaku purchase options and passes taps to BuyDanmakuPresenter. The presenter pushes a
 * service list into showServiceList. When free uses remain, only the action button is shown;
 * otherwise one tappable price row is inflated per service. The action button asks the presenter
 * to activate the free uses, a row starts payment for the service stored in its tag, and the close
 * button placed on the activity finishes it.
 */
package com.caltenor.yuegan.module.danmaku.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.proto.Service;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class BuyDanmakuFragment extends TBaseFragment<BuyDanmakuPresenter> implements BuyDanmakuView {

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.itemContainer)
    LinearLayout mItemContainer;
    @BindView(R.id.descDetail)
    TextView mDescDetail;
    @BindView(R.id.actionBtn)
    TextView mActionBtn;
    @BindDimen(R.dimen.px_40)
    int dimens40;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.second_title)
    TextView mSecondTitle;
    @BindDimen(R.dimen.px_20)
    int topMargin;
    /**
     * Shared by every inflated row and built in initData, so rows must not be added before
     * initData has run.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Each row carries its ServiceInfo as the view tag, set in addServiceItems; this listener
     * reads it back to start payment.
     */
    private ThrottledClickListener itemClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            SoundEffects.playCommonClick();
            Service.ServiceInfo info = (Service.ServiceInfo) v.getTag();
            presenter.purchase(mItemContainer, info);
        }
    };

    @Override
    protected void initViews() {
        presenter = new BuyDanmakuPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_buy_danmaku;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        addCloseButton();
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dimens40 is filled by the view binding, so binding must happen before this runs, or the
        // margin stays at the int default of zero.
        itemLayoutParams.bottomMargin = dimens40;
    }

    private void addCloseButton() {
        ImageView closeBtn = new ImageView(getContext());
        closeBtn.setImageResource(R.drawable.bt_fenxiang_close_normal);
        closeBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                SoundEffects.playBtnBack();
                getActivity().finish();
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With px_20 as topMargin, the button sits three such units below the top and one unit in
        // from the right edge.
        layoutParams.topMargin = 3 * topMargin;
        layoutParams.rightMargin = topMargin;
        layoutParams.gravity = Gravity.RIGHT;
        // Added to the activity's content view rather than the fragment's layout, so it overlays
        // the top-right corner of the whole screen.
        getActivity().addContentView(closeBtn, layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(
            {
                    R.id.icon,
                    R.id.actionBtn
            })
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        // Both bound views play the click sound, but only the action button does anything more: it
        // asks the presenter to activate the free uses.
        switch (view.getId()) {
            case R.id.actionBtn:
                presenter.clearHandlers();
                break;
        }
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showVideo(String video) {

    }

    @Override
    public void showServiceList(Service.ServiceListResp resp) {
        renderServiceList(resp);
    }

    private void renderServiceList(Service.ServiceListResp resp) {
        TextViewUtils.setHtmlText(mDescDetail, resp.content);
        showView(mTitle);
        showView(mSecondTitle);
        // A positive free count shows only the action button with that count, and the paid rows
        // are not built. They appear once free is zero, for example after activation re-renders
        // the list.
        if (resp.free > 0) {
            mActionBtn.setText(getString(R.string.TxtVideoDanmakuFreeDesc, resp.free));
            showView(mActionBtn);
        } else {
            hideView(mActionBtn);
            addServiceItems(resp.info);
        }
    }

    private void addServiceItems(Service.ServiceInfo[] infos) {
        // Cleared first so that a second render, such as the one after free activation, replaces
        // the rows instead of appending duplicates.
        mItemContainer.removeAllViews();
        for (Service.ServiceInfo info : infos) {
            TextView item = (TextView) View.inflate(getContext(), R.layout.video_danmaku_item, null);
            // amount is divided by 100 as a float before formatting, so an amount of 1990 with
            // times 5 passes 19.9 and 5 to the price string.
            item.setText(getString(R.string.TxtVideoDanmakuPrice, info.amount / 100.0F, info.times));
            item.setTag(info);
            item.setOnClickListener(itemClickListener);
            mItemContainer.addView(item, itemLayoutParams);
        }
    }
}
