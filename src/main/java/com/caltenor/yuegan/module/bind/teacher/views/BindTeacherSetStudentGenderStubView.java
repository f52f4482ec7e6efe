/*
 * Lets the user pick a gender with two toggle buttons and then passes the choice on. Every bound
 * click goes to one onClick that branches on the clicked view's id. The boy and girl buttons mark
 * themselves selected, clear the other, store their code and enable next, and next hands the
 * stored code to the listener.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherSetStudentGenderStubView extends com.caltenor.base.holder.BaseViewHolder {

    @BindView(R.id.boyImg)
    ImageView mBoyImg;
    @BindView(R.id.boyBtn)
    RelativeLayout mBoyBtn;
    @BindView(R.id.girlImg)
    ImageView mGirlImg;
    @BindView(R.id.girlBtn)
    RelativeLayout mGirlBtn;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;
    // 1 for boy, 2 for girl
    private int gender;
    private GenderSelectListener listener;

    @OnClick
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        // The click sound has already played by this point for every click, even one whose id
        // matches no case.
        switch (view.getId()) {
            case R.id.boyBtn:
                mBoyBtn.setSelected(true);
                mGirlBtn.setSelected(false);
                gender = 1;
                mNextBtn.setEnabled(true);
                break;
            case R.id.girlBtn:
                mBoyBtn.setSelected(false);
                mGirlBtn.setSelected(true);
                gender = 2;
                mNextBtn.setEnabled(true);
                break;
            case R.id.nextBtn:
                if (listener != null) {
                    // If this branch is reached before any choice, the field still holds its
                    // default of 0.
                    listener.onGenderSelected(gender);
                }
                break;
            default:
                break;
        }
    }

    public BindTeacherSetStudentGenderStubView(View itemView, GenderSelectListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public interface GenderSelectListener {
        void onGenderSelected(int gender);
    }

}
