/*
 * Previews a video for a fragment. start launches the preview for a result, onCreate reads the
 * path and begins playback at once, and a button tap sets the result and finishes.
 */
package com.caltenor.yuegan.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.VideoView;

import com.fugue.dosomi.k12.kjb.R;

/**
 * Plays a video picked from the gallery before it is used; confirming returns its path under
 * REQUEST_STRING_TYPE with RESULT_OK (request 2009), cancelling returns RESULT_CANCELED.
 */
public class VideoPreviewActivity extends Activity implements View.OnClickListener {
    private String path;

    public static void start(Fragment fragment, String path) {
        Intent intent = new Intent(fragment.getActivity(), VideoPreviewActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE", path);
        // Request 2009 lets the fragment's onActivityResult recognise this preview's answer.
        fragment.startActivityForResult(intent, 2009);
    }

    public static void launch(Fragment fragment, String path) {
        start(fragment, path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        // The path arrives and leaves under the same extra key.
        path = getIntent().getStringExtra("REQUEST_STRING_TYPE");
        VideoView videoView = (VideoView) findViewById(R.id.previewVideo);
        videoView.setVideoPath(path);
        videoView.start();
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            setResult(RESULT_OK, new Intent().putExtra("REQUEST_STRING_TYPE", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        // Both branches reach finish, so one tap always closes the preview.
        finish();
    }
}
