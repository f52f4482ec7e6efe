/*
 * Hosts VideoTaskDescriptionFragment for one task. start serializes the task into the intent along
 * with the cached background URL, and initView hands those bytes to the fragment and loads that
 * background.
 */
package com.caltenor.yuegan.module.task.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.utils.background.BackgroundManager;
import com.google.protobuf.nano.MessageNano;

public class VideoTaskDescriptionActivity extends TImmerImgActivity {
    private String requestType;

    public static void start(Fragment from, Data.TodayTaskInfo taskInfo) {
        Intent intent = new Intent(from.getActivity(), VideoTaskDescriptionActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(taskInfo));
        intent.putExtra("REQUEST_STRING_TYPE", BackgroundManager.getInstance().getCachedUrl());
        // Launching through the Fragment sends the result for request code 2005 back to that
        // fragment's onActivityResult.
        from.startActivityForResult(intent, 2005);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // here would stack a duplicate. The background is still reloaded every time.
        if (savedInstanceState == null) {
            VideoTaskDescriptionFragment vtdf = new VideoTaskDescriptionFragment();
            Bundle bundle = new Bundle();
            bundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            vtdf.setArguments(bundle);
            addFragment(vtdf);
        }
        requestType = getIntent().getStringExtra("REQUEST_STRING_TYPE");
        loadDefaultBackground(requestType);
    }
}
