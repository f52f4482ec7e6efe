/*
 * Shows a one-line status for an exam sign-up in a text view added in code. The text is first
 * drawn with zero records, then redrawn each time ExamUploadCache's record stream emits. The
 * subscription is held so that onDestroy can end it.
 */
package com.caltenor.yuegan.module.exam.sign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.db.bean.VideoRecord;
import com.caltenor.yuegan.module.exam.cache.ExamUploadCache;
import com.fugue.dosomi.k12.kjb.R;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Sign-up for one exam (REQUEST_INT_TYPE, 0 without one): shows the exam and the videos recorded
 * and waiting for upload that ExamUploadCache holds for it.
 */
public class SignActivity extends TBaseTitleBarActivity {
    private int examId;
    private TextView statusTxt;
    private Subscription recordsSubscription;

    public static void start(int examId) {
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), SignActivity.class);
        intent.putExtra("REQUEST_INT_TYPE", examId);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtExamSignUp);
        examId = getIntent().getIntExtra("REQUEST_INT_TYPE", 0);
        statusTxt = new TextView(this);
        fragmentContainer.addView(statusTxt);
        // Draws the status before the stream emits, with 0 recorded.
        showRecords(0);
        recordsSubscription = ExamUploadCache.getInstance().fetchRecords(examId).subscribe(new Action1<List<VideoRecord>>() {
            @Override
            public void call(List<VideoRecord> records) {
                // Only the list's size is shown; the pending count is re-read from the cache on
                // each redraw.
                showRecords(records.size());
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (recordsSubscription != null) {
            // Unsubscribing stops later emissions from touching this destroyed activity's views.
            recordsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showRecords(int recorded) {
        // The format string receives the exam id, recorded count and pending count, in that order.
        statusTxt.setText(getString(R.string.TxtExamSignStatus, examId, recorded, ExamUploadCache.getInstance().getPendingCount(examId)));
    }
}
