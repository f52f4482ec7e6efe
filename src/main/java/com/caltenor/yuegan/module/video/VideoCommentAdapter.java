/*
 * Lists a video's danmaku comments in three row kinds, chosen from each item's danmakuType. For
 * each row the base adapter asks for a view type, inflates the matching layout, builds the
 * matching holder and binds the item. Every holder shows the time offset and marks the selected
 * row as activated, and audio rows also animate while their item is playing and report taps to the
 * listener.
 */
package com.caltenor.yuegan.module.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.afdl.adapter.ListItemHolder;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Data;
import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentAdapter extends BaseListAdapter {
    /**
     * -1 matches no position, so no row is activated until setSelectedPosition receives a real
     * index.
     */
    private int selectedPosition = -1;
    /**
     * Compared by reference in the audio holder, so only this exact Danmaku instance animates, not
     * an equal copy.
     */
    protected Data.Danmaku playingDanmaku;
    /**
     * May be null, in which case audio clicks are ignored.
     */
    private CommentClickListener listener;

    public VideoCommentAdapter(Context context, CommentClickListener listener) {
        super(context);
        this.listener = listener;
    }

    protected interface CommentClickListener {
        void onAudioClick(Data.Danmaku comment, int position);
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int type) {
        View view = null;
        // view type is danmakuType - 1: 1 audio, 2 text, 3 gift
        switch (type + 1) {
            case 1:
                view = inflater.inflate(R.layout.video_comment_audio, null);
                break;
            case 2:
                view = inflater.inflate(R.layout.video_comment_txt, null);
                break;
            case 3:
                view = inflater.inflate(R.layout.video_comment_gitf, null);
                break;
        }
        return view;
    }

    @Override
    public Object onCreateViewHolder(int position, View view, int type) {
        return createHolder(position, view, type);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so items carry no stable identity.
        return 0;
    }

    public void bindHolder(VideoCommentHolder holder, int position, Data.Danmaku danmaku, int type) {
        holder.bind(danmaku, position);
    }

    @Override
    public void bindItem(Object holder, int position, Object voiceComment, int type) {
        bindHolder((VideoCommentHolder) holder, position, (Data.Danmaku) voiceComment, type);
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = ((Data.Danmaku) getDataItem(position)).danmakuType;
        // Example: danmakuType 2 gives view type 1, which createItemView and createHolder turn
        // back into case 2, the text row.
        return itemType - 1;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public VideoCommentHolder createHolder(int position, View view, int type) {
        VideoCommentHolder holder = null;
        // Must mirror createItemView's mapping, because each holder looks up the ids of its own
        // layout. An unmatched type returns null.
        switch (type + 1) {
            case 1:
                holder = new VideoCommentAudioHolder(view);
                break;
            case 2:
                holder = new VideoCommentTxtHolder(view);
                break;
            case 3:
                holder = new VideoCommentGiftHolder(view);
                break;
        }
        return holder;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds the visible rows so the old row drops its activated state and the new one gains
        // it.
        notifyDataSetChanged();
    }

    protected class VideoCommentHolder extends ListItemHolder {

        @BindView(R.id.timeOffset)
        TextView mTimeOffset;

        public VideoCommentHolder(View itemView) {
            super(itemView);
            // ButterKnife picks the binding by the holder's runtime class, so for an audio holder
            // this call also applies the audio binding and its click listener.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Data.Danmaku danmaku, int position) {
            // Cleared first because holders are reused across positions, so a reused row never
            // keeps an earlier selection.
            getItemView().setActivated(false);
            mTimeOffset.setText(DateUtils.formatDuration(danmaku.videoTime));
            if (position == VideoCommentAdapter.this.selectedPosition) {
                getItemView().setActivated(true);
            }
        }
    }

    protected class VideoCommentAudioHolder extends VideoCommentHolder {

        @BindView(R.id.audioPlayIndicator)
        ImageView mAudioPlayIndicator;
        @BindView(R.id.audioBtn)
        FrameLayout mAudioBtn;
        @BindView(R.id.audioDuration)
        TextView mAudioDuration;
        /**
         * Position from the last bind, reported with the click so the listener knows which row was
         * tapped.
         */
        private int position;

        public VideoCommentAudioHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Data.Danmaku danmaku, int position) {
            super.bind(danmaku, position);
            this.position = position;
            // Reset to the static background on each bind, so a reused row shows it instead of
            // another item's animation.
            mAudioPlayIndicator.setBackgroundResource(R.drawable.wav_bg);
            // The tag carries the bound Danmaku, so onClick reports the item currently shown
            // rather than one captured when the holder was created.
            mAudioBtn.setTag(danmaku);
            mAudioDuration.setText(DateUtils.formatDuration(danmaku.timeLength));
            if (danmaku == VideoCommentAdapter.this.playingDanmaku) {
                Resources resources = VideoCommentAdapter.this.getContext().getResources();
                AnimationDrawable drawable = (AnimationDrawable) resources.getDrawable(R.drawable.comment_audio_anim);
                mAudioPlayIndicator.setBackground(drawable);
                drawable.start();
            }
        }

        @OnClick(R.id.audioBtn)
        public void onClick() {
            if (VideoCommentAdapter.this.listener != null) {
                Data.Danmaku voiceComment = (Data.Danmaku) mAudioBtn.getTag();
                VideoCommentAdapter.this.listener.onAudioClick(voiceComment, position);
            }
        }
    }

    protected class VideoCommentTxtHolder extends VideoCommentHolder {

        @BindView(R.id.commentTxt)
        TextView mCommentTxt;

        public VideoCommentTxtHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Data.Danmaku danmaku, int position) {
            super.bind(danmaku, position);
            mCommentTxt.setText(danmaku.msg);
        }
    }

    protected class VideoCommentGiftHolder extends VideoCommentHolder {

        @BindView(R.id.giftDesc)
        TextView mGiftDesc;

        public VideoCommentGiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Data.Danmaku danmaku, int position) {
            super.bind(danmaku, position);
            mGiftDesc.setText(danmaku.msg);
        }
    }
}
