/*
 * Holds the views of the inflated sample-video stub that the description fragment fills: both
 * teacher avatars, the requirement text, the clickable video thumbnail, and the sample layout
 * shown only when a demo video exists. Its fields are assigned by the matching ViewBinding class.
 */
package com.caltenor.yuegan.module.task.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.holder.BaseViewHolder;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoTaskSmapleStubView extends BaseViewHolder {

    @BindView(R.id.teacherAvatar1)
    CircleImageView mTeacherAvatar1;
    @BindView(R.id.teacherAvatar2)
    CircleImageView mTeacherAvatar2;
    @BindView(R.id.videoThumb)
    ImageView mVideoThumb;
    @BindView(R.id.videoBtn)
    FrameLayout mVideoBtn;
    @BindView(R.id.videoSampleLayout)
    RelativeLayout mVideoSampleLayout;
    @BindView(R.id.requirment)
    TextView mRequirment;

    public VideoTaskSmapleStubView(View view) {
        super(view);
    }
}
