/*
 * Hosts the lottery announcement screen. start serializes an announceResp into bytes on an Intent,
 * and initView hands those bytes to a new AnnounceFragment under the same key, where they are
 * parsed and listed.
 */
package com.caltenor.yuegan.module.game.lottery.announce;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.MessageNano;

public class AnnounceActivity extends TImmerImgActivity {


    public static void start(Concert.announceResp resp) {
        // A null response opens nothing. The current tracked activity serves both as the Intent
        // context and as the launcher.
        if (resp != null) {
            Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), AnnounceActivity.class);
            intent.putExtra("BYTE_ARRAY_DATA_KEY",
                    MessageNano.toByteArray(resp));
            ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        clearFullscreenFlags();
        super.initView(savedInstanceState);
        // The fragment is added only on first creation. A restored instance relies on its saved
        // state instead of adding a second fragment.
        if (savedInstanceState == null) {
            AnnounceFragment fragment = new AnnounceFragment();
            Bundle bundle = new Bundle();
            bundle.putByteArray("BYTE_ARRAY_DATA_KEY",
                    getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }
}
