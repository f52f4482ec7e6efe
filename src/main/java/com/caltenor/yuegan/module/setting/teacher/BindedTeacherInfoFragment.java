/*
 * Lists the student's name and bound teacher in a RecyclerView and offers a button to bind a
 * different teacher. setupList fills the name row from the cached student at once and leaves the
 * teacher row's value unset. The presenter later fetches the teacher and calls showTeacher, which
 * fills that row and refreshes the list. The change button opens the binding screen and closes
 * this one.
 */
package com.caltenor.yuegan.module.setting.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.setting.improve.ImproveAdapter;
import com.caltenor.yuegan.module.setting.improve.ImproveItem;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class BindedTeacherInfoFragment extends TBaseFragment<BindedTeacherPresenter> implements BindedTeacherView
{
    @BindView(R.id.recyclerview) RecyclerView mRecyclerview;
    @BindView(R.id.changeTeacherBtn) TextView mChangeTeacherBtn;
    private ImproveAdapter infoAdapter;
    private ImproveItem nameItem, genderItem, teacherItem;

    @Override
    public void initData(Bundle savedInstanceState)
    {
        setupList();
    }

    private void setupList()
    {
        infoAdapter = new ImproveAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(infoAdapter);
        nameItem = new ImproveItem();
        nameItem.type = 0;
        nameItem.showArrow = false;
        nameItem.title = getString(R.string.TxtBindTeacherStuName);
        // The name is read once here, so a later nickname change shows only when the list is built
        // again.
        nameItem.rightText = UserManager.getInstance().getStudent().nickName;
        genderItem = new ImproveItem();
        genderItem.type = 0;
        genderItem.title = getString(R.string.TxtBindTeacherStuGender);
        genderItem.showArrow = false;
        genderItem.rightText = UserManager.getInstance().getStudent().gender == 1 ? getString(R.string.TxtBoy) :
                getString(R
                        .string.TxtGirl);
        teacherItem = new ImproveItem();
        teacherItem.type = 0;
        teacherItem.title = getString(R.string.TxtBindTeacherName);
        teacherItem.showArrow = false;
        // Only these two rows are added, in this order: name first, then teacher.
        infoAdapter.addItem(nameItem);
        infoAdapter.addItem(teacherItem);
    }

    @Override
    public void showTeacher(Data.Teacher teacher)
    {
        // teacherItem is the same object already held by the adapter, so setting its field and
        // notifying the adapter is enough to redraw the row.
        teacherItem.rightText = teacher.name;
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews()
    {
        presenter = new BindedTeacherPresenter(this.getContext(),this);
    }

    @Override
    public void initLayout()
    {
        layoutId = R.layout.fragment_binded_teacher;
    }

    @OnClick({R.id.changeTeacherBtn})
    public void onClick()
    {
        SoundEffects.playCommonClick();
        BindTeacherActivity.start();
        // Finishing here means Back from the binding screen does not return to this page.
        getActivity().finish();
    }
}
