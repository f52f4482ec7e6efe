/*
 * Feeds banner images to an auto-scrolling pager and turns taps into actions. When looping is on,
 * the pager gets a hundred copies of the banner list, and each page position is folded back onto a
 * real banner with a modulo. Each inflated item view carries one click listener, which is pointed
 * at the current banner every time the view is bound.
 */
package com.caltenor.base.banners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Banner;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用的Banner适配器,带点击回调
 */

public class CommonBannerAdapter  extends RecyclingPagerAdapter {

     private  boolean loop=true;
     private Context context;
    public List<Banner.BannerInfo> banners=new ArrayList<>();
    public OnBannerClickListener listener;
    public CommonBannerAdapter(Context context, List<Banner.BannerInfo> bannerInfos){
        this.context=context;
        // Copies the given items, so later changes to the caller's list do not reach the adapter.
        this.banners.addAll(bannerInfos);
    }
    public int getRealPosition(int position) {
        // With looping on and 3 banners, page 7 maps to banner 1 (7 % 3). With looping off, the
        // position is already a real index.
        return loop ? position % getRealCount() : position;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        // The page count depends on loop, so the pager must be told that the data changed.
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Infinite loop
        return loop ? getRealCount() * 100 : getRealCount();
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        BannerItemClickListener clickListener;
        ImageView imgBanner;
        // The click listener is made once per inflated view and kept in the image's keyed tag (Glide owns the plain tag); recycled
        // views only swap its banner. It captures listener as it is at that moment.
        if(view==null){
            view=View.inflate(context, R.layout.common_banner_item,null);
            imgBanner=(ImageView)view.findViewById(R.id.banner_img);
            imgBanner.setClickable(true);
            clickListener=new BannerItemClickListener(listener);
            imgBanner.setOnClickListener(clickListener);
            imgBanner.setTag(R.id.banner_img,clickListener);
        }else{
            // A recycled view is cast straight to ImageView, so this relies on the item layout's
            // root being the banner image.
            imgBanner=(ImageView)view;
            clickListener=(BannerItemClickListener)imgBanner.getTag(R.id.banner_img);
        }

        Banner.BannerInfo info=banners.get(getRealPosition(position));
        // A null entry leaves the view showing its previous image and still bound to its previous
        // banner.
        if(info!=null){
            ImageLoader.getInstance().loadBanner(info.url,imgBanner);
            clickListener.setBanner(info);
        }

        return view;
    }

    public static class BannerItemClickListener implements View.OnClickListener{
        Banner.BannerInfo banner=null;
        OnBannerClickListener listener;

        public BannerItemClickListener(OnBannerClickListener listener){
            this.listener=listener;
        }

        public void setBanner(Banner.BannerInfo banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            if(banner!=null){
                // Action 1 opens the banner's params in a web view from the current top activity.
                // Other actions only reach the outer listener below.
                switch (banner.action){
                    case 1:
                        WebViewActivity.start(ActivityTracker.getInstance().getTopActivity(),banner.params,"");
                        break;
                    default:
                        break;
                }

                if(this.listener!=null){
                    listener.onBannerClick(banner);
                }
            }
        }
    }

    public interface OnBannerClickListener{
        void onBannerClick(Banner.BannerInfo banner);
    }
}
