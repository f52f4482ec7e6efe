/*
 * Hosts the audio practice screen. A caller fragment serializes a protobuf task into the intent
 * and starts this activity for a result. The activity copies those extras into the arguments of a
 * new AudioPracticeFragment, and on recreation it picks up the restored fragment instead. Back
 * presses are routed to that fragment, and finishing clears the shared listener and the image
 * memory cache.
 */
package com.caltenor.yuegan.module.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ListenerHolder;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.audio.base.BaseAudioPracticeFragment;
import com.google.protobuf.nano.MessageNano;

public class AudioPracticeActivity extends TImmerImgActivity {

    private BaseAudioPracticeFragment practiceFragment;

    /**
     * The task travels as a MessageNano byte array, and the calling fragment's onActivityResult
     * receives request code 2006.
     */
    public static void start(Fragment fragment, TaskV2.MyTask task, String type) {
        Intent intent = new Intent(fragment.getActivity(), AudioPracticeActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(task));
        intent.putExtra("REQUEST_STRING_TYPE", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, 2006);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setFullscreen(false);

        // A new fragment is added only on first creation; after recreation the fragment manager
        // has already restored one, and adding another would stack two copies.
        if (savedInstanceState == null) {
            practiceFragment = new AudioPracticeFragment();
            Bundle mBundle = new Bundle();
            mBundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            mBundle.putString("REQUEST_STRING_TYPE", getIntent().getStringExtra("REQUEST_STRING_TYPE"));
            practiceFragment.setArguments(mBundle);
            addFragment(practiceFragment);
        } else {
            // If several restored fragments match, the last one in the list wins.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseAudioPracticeFragment) {
                    practiceFragment = (BaseAudioPracticeFragment) fragment;
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ListenerHolder.getInstance().setListener(null);
        ImageLoader.getInstance().clearMemoryCache(this);
    }

    @Override
    public void onBackPressed() {
        // While a fragment is held, back presses only call onVisible and the activity stays open;
        // default back handling runs only when no fragment was found.
        if (practiceFragment != null) {
            practiceFragment.onVisible();
        } else {
            super.onBackPressed();
        }
    }
}
