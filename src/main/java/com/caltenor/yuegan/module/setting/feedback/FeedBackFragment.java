/*
 * Collects a complaint text and a contact text, submits them through FeedBackPresenter, and closes
 * the host activity once the presenter reports success. The commit button starts disabled and then
 * follows the complaint field: that field's ActionListener callbacks enable the button whenever
 * the complaint text is non-empty.
 */
package com.caltenor.yuegan.module.setting.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class FeedBackFragment extends TBaseFragment<FeedBackPresenter> implements FeedBackView,
        ALEditText.ActionListener{
    @BindView(R.id.complainEdit)
    ALEditText mComplainEdit;
    @BindView(R.id.contactEdit)
    ALEditText mContactEdit;
    @BindView(R.id.commitBtn)
    TextView mCommitBtn;
    @Override
    protected void initViews() {
        // The presenter is created here, before initData runs, so a click always finds one.
        presenter = new FeedBackPresenter(getContext(),this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mComplainEdit.setup();
        mContactEdit.setup();
        mComplainEdit.setALEditorActionListener(this);
        // Starts disabled because no text-change callback has fired yet; onTextChanged turns it
        // on.
        mCommitBtn.setEnabled(false);
        mComplainEdit.setOnClickListener(v -> onComplainFocus(v));
    }

    void onComplainFocus(View v) {
        mComplainEdit.setCursorVisible(true);
    }
    @OnClick(R.id.commitBtn)
    public void onClick() {
        SoundEffects.playCommonClick();
        // Both texts go to the presenter, which sends nothing when the complaint is empty.
        presenter.submit(mComplainEdit.getText().toString(),mContactEdit.getText().toString());
    }

    @Override
    public void onSubmitSuccess() {
        getActivity().finish();
    }

    @Override
    public void onTextChanged(String s) {
        // Only the complaint field has this listener, so contact text alone never enables
        // submission, and an empty complaint disables it again.
        mCommitBtn.setEnabled(!TextUtils.isEmpty(s));
    }

    @Override
    public void onFieldCleared() {

    }

    @Override
    public void onEditorDone() {

    }
}
