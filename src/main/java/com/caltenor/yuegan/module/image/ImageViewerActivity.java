/*
 * Full-screen image viewer. start puts an image URL in the REQUEST_STRING_TYPE extra and launches
 * the viewer from the top tracked activity with a slide-up animation. initView loads that URL into
 * the photo view. A tap on the view finishes the activity with the reverse animation.
 */
package com.caltenor.yuegan.module.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.base.utils.ImageLoader;
import com.fugue.dosomi.k12.kjb.R;

public class ImageViewerActivity extends TBaseActivity {

    public static final String REQUEST_STRING_TYPE = "REQUEST_STRING_TYPE";

    PhotoView2 photoView;

    public static void start(String url) {
        Intent intent = new Intent(ActivityTracker.getInstance().getTopActivity(), ImageViewerActivity.class);
        intent.putExtra(REQUEST_STRING_TYPE, url);
        ActivityTracker.getInstance().getTopActivity().startActivity(intent);
        // overridePendingTransition has to follow startActivity on the same activity, or the entry
        // animation is not applied.
        ActivityTracker.getInstance().getTopActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.activity_image_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        photoView = (PhotoView2) findViewById(R.id.img);
        String url = getIntent().getStringExtra(REQUEST_STRING_TYPE);
        ImageLoader.getInstance().loadCover(url, photoView);
        photoView.setOnViewTapListener(ImageViewTapListener.create(this));
    }

    void onViewTap(View view, float x, float y) {
        finish();
    }

    @Override
    public void finish() {
        // Because finish is overridden, every caller of finish, including the tap handler, gets
        // the fade-and-drop exit animation.
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
