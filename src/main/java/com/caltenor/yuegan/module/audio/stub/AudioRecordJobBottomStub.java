package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.holder.BaseViewHolder;
import com.fugue.dosomi.k12.kjb.R;

/**
 * Bottom bar of a job practice: start the practice, and the video action whose text follows the
 * job's state (tappable only while a video can be sent).
 */
public class AudioRecordJobBottomStub extends BaseViewHolder {
    private TextView mSessionBtn;

    public AudioRecordJobBottomStub(View view, final BottomActionListener listener) {
        super(view);
        mSessionBtn = (TextView) view.findViewById(R.id.sessionBtn);
        view.findViewById(R.id.jobActionBtn).setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                listener.onJobAction();
            }
        });
        mSessionBtn.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                listener.onSessionReset();
            }
        });
    }

    public void setAction(String text, boolean actionable) {
        mSessionBtn.setText(text);
        mSessionBtn.setEnabled(actionable);
    }

    public interface BottomActionListener {
        void onJobAction();

        void onSessionReset();
    }
}
