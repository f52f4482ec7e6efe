/*
 * Opens a detail screen for one push message. start launches it from the activity currently
 * tracked, carrying the record's parsed message as protobuf bytes plus its timestamp and tag as
 * intent extras. initContent then copies the bytes and timestamp into the arguments of a
 * MessageDetailFragment, which decodes and displays them.
 */
package com.caltenor.yuegan.module.push.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.db.bean.PushMessageRecord;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

public class MessageDetailActivity extends TBaseTitleBarActivity{
    public static void start(PushMessageRecord pushRecord) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        // An intent extra cannot carry the message object itself, so it is sent as its byte
        // encoding, and MessageDetailFragment rebuilds it with PushMessage.parseFrom.
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(pushRecord.getParsedMessage()));
        intent.putExtra("REQUEST_INT_TYPE",pushRecord.getTimestamp());
        intent.putExtra("REQUEST_STRING_TYPE",pushRecord.getTag());
        activity.startActivity(intent);
    }
    @Override
    public void initContent(Bundle savedInstanceStateBundle) {
        setCenterTitleRes(R.string.TxtMessageDetail);

        // The fragment is added only on first creation; when the activity is restored from saved
        // state, the fragment added earlier is expected to return with its arguments.
        if (savedInstanceStateBundle == null) {
            MessageDetailFragment vdFragment = new MessageDetailFragment();
            Bundle argBundle = new Bundle();
            argBundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            // If the extra is absent, the current time in milliseconds becomes the send time shown
            // by the fragment.
            argBundle.putLong("REQUEST_INT_TYPE",getIntent().getLongExtra("REQUEST_INT_TYPE",System.currentTimeMillis()));
            vdFragment.setArguments(argBundle);
            this.addFragment(vdFragment);
        }
    }
}
