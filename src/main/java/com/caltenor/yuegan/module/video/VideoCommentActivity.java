/*
 * Full-screen host for VideoCommentFragment. start passes a comment type and a serialized
 * multimedia demo, and initContent copies both into the fragment's arguments; the title bar is
 * hidden, and requestNoTitle switches to a fullscreen window with no title.
 */
package com.caltenor.yuegan.module.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class VideoCommentActivity extends TBaseTitleBarActivity {

    public static void start(int type, Data.multimediaDemo demo) {
        // Launches from whatever activity is on top, so the caller needs no context of its own and
        // no result comes back.
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        Intent intent = new Intent(activity, VideoCommentActivity.class);
        intent.putExtra("REQUEST_INT_TYPE", type);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(demo));
        activity.startActivity(intent);
    }

    public static void setFullscreenWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // requestFeature only takes effect before the window's content is set, so this must run
        // early in the activity's setup.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitleBarVisible(false);
        if (savedInstanceState == null) {
            VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            // A missing type arrives as -1.
            bundle.putInt("REQUEST_INT_TYPE", getIntent().getIntExtra("REQUEST_INT_TYPE", -1));
            videoCommentFragment.setArguments(bundle);
            addFragment(videoCommentFragment);
        }
    }

    @Override
    public void requestNoTitle() {
        setFullscreenWindow(this);
    }

}
