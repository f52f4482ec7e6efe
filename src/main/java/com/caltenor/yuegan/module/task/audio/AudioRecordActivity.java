/*
 * Hosts AudioRecordFragment for one task. start serializes the task into the intent, and initView
 * either forwards those bytes into a new fragment's arguments or recovers the restored fragment.
 * Back presses are then routed to that fragment.
 */
package com.caltenor.yuegan.module.task.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class AudioRecordActivity extends TImmerImgActivity {
	private AudioRecordFragment recordFragment;

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setFullscreen(false);
		// The fragment is added only on first creation. After a recreation the restored fragment
		// is looked up again so back presses still reach it.
		if (savedInstanceState == null) {
			recordFragment = new AudioRecordFragment();
			Bundle bundle = new Bundle();
			bundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
			recordFragment.setArguments(bundle);
			addFragment(recordFragment);
		} else {
			// If several fragments match, the last one in the list is kept.
			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				if (fragment instanceof AudioRecordFragment) {
					recordFragment = (AudioRecordFragment) fragment;
				}
			}
		}
	}

	/**
	 * While a fragment is present, the back press never reaches the default handler; the
	 * fragment's onVisible finishes the activity only when nothing was recorded.
	 */
	@Override
	public void onBackPressed() {
		if(recordFragment != null){
			recordFragment.onVisible();
		}else{
			super.onBackPressed();
		}
	}

	public static void start(Fragment fragment,Data.TodayTaskInfo taskInfo){
		Intent intent = new Intent(fragment.getActivity(),AudioRecordActivity.class);
		// The task goes as protobuf bytes under the same key that the fragment's arguments use;
		// starting from the fragment sends the result, tagged with request code 2006, back to that
		// fragment.
		intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(taskInfo));
		fragment.startActivityForResult(intent, 2006);
	}
}
