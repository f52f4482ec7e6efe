/*
 * Opens a screen for a fetched task response and hands that response to the screen's content
 * fragment. The response is serialised to protobuf bytes for the intent extra.
 * createContentFragment then copies that byte array and the request type from the intent into the
 * fragment's arguments.
 */
package com.caltenor.yuegan.module.homework.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity2;
import com.caltenor.proto.TaskV2;
import com.google.protobuf.nano.MessageNano;

public class AllHomeWorkActivity extends TBaseTitleBarActivity2 {
    public static void startAllHomeWork(TaskV2.FetchMyTaskResp response) {
        // The tracker's current activity serves as the context, so callers pass only the response.
        Activity context = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(context, AllHomeWorkActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(response));
        context.startActivity(intent);
    }

    public static void startWithRequestType(TaskV2.FetchMyTaskResp response) {
        Activity context = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(context, AllHomeWorkActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(response));
        // A request type of 1 makes the container fragment open on its second page. Without this
        // extra, createContentFragment reads the type back as 0.
        intent.putExtra("REQUEST_INT_TYPE", 1);
        context.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitleBarVisible(false);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected Fragment createContentFragment() {
        AllHomeWorkContainerFragment fragment = new AllHomeWorkContainerFragment();
        Bundle args = new Bundle();
        args.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
        args.putInt("REQUEST_INT_TYPE", getIntent().getIntExtra("REQUEST_INT_TYPE", 0));
        fragment.setArguments(args);
        return fragment;
    }
}
