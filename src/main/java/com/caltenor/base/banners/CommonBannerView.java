/*
 * Wraps an auto-scrolling pager and a circle indicator into one frame that shows banner responses.
 * Scrolling starts at construction with a 5-second interval. Each call to setBannerData builds a
 * fresh adapter and loops it only when there is more than one banner. The indicator is hidden for
 * a single banner or none.
 */
package com.caltenor.base.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import cn.trinea.android.view.autoscrollviewpager.CircleIndicator;

import com.caltenor.proto.Banner;
import com.fugue.dosomi.k12.kjb.R;

import java.util.Arrays;

/**
 * 公用的ViewPager Banner封装，多于一张时循环显示
 */

public class CommonBannerView  extends FrameLayout {

    /**
     * 滚动页面指示器
     */
    private CircleIndicator indicator;

    /**
     * 滚动页面
     */
    private AutoScrollViewPager pager;

    /**
     * 设置Banner滚动间隔时间
     */
    private final int intervalMs=5000;

    /**
     * 滚动页面适配器
     */
    private CommonBannerAdapter adapter=null;

    public CommonBannerView(Context context) {
        this(context,null);
    }

    public CommonBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.common_banner_layout,this);
        indicator=(CircleIndicator)findViewById(R.id.viewpager_indicator);
        pager=(AutoScrollViewPager)findViewById(R.id.banner_view_pager);
        // Auto-scroll is started here even though no adapter is set yet.
        pager.startAutoScroll(intervalMs);
        pager.setInterval(intervalMs);
        // Scales the scroll animation's duration by 5, so each page change glides slowly.
        pager.setAutoScrollDurationFactor(5);
        pager.setSlideBorderMode(1);
    }

    public void startScroll(){
        // Uses the interval set in initView.
        pager.startAutoScroll();
    }

    public void setBannerData(Banner.AdvBannerResp data){
        // Scrolling is stopped while the adapter is swapped and restarted at the end with the same
        // interval.
        pager.stopAutoScroll();
        CommonBannerAdapter adapter=new CommonBannerAdapter(getContext(), Arrays.asList(data.info));
        // With one banner or none, looping is off and the indicator is gone, so the pager shows at
        // most one fixed page.
        if(data.info.length>1){
            adapter.setLoop(true);
            indicator.setVisibility(View.VISIBLE);
        }else{
            adapter.setLoop(false);
            indicator.setVisibility(View.GONE);
        }
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        pager.startAutoScroll(intervalMs);
    }

    public void stopScroll(){
        pager.stopAutoScroll();
    }

    public void setBannerPagerHeight(int height){
        // Changes the pager's layout params in place, so the new height applies at the pager's
        // next layout pass.
        pager.getLayoutParams().height = height;
    }

}
