/*
 * Feeds a homework timeline list with one row per timeline event, choosing between two row
 * layouts. Events whose eventType is 4 get the practice layout and holder, and all others get the
 * video layout and holder. The view type from getItemViewType decides the inflated layout, the
 * holder created and the cast made when binding, so all three must agree. Each holder's bind shows
 * a date label only when the previous item falls on another month-day, hides the top line at
 * position 0 and adds a bottom date on the last item. Button clicks in video rows reach the public
 * listener together with the item and its position.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.video.VideoCommentActivity;
import com.caltenor.yuegan.utils.VideoUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 作业本adapter
 */
public class ExericsBookAdapter extends BaseListAdapter<Data.BookTimeline, Object> {

    /**
     * One shared instance serves every adapter, used only by formatDeadline to print
     * day.month.year.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Read by the video holder when an assignment row has no student video; whatever is stored
     * here at bind time is what gets loaded as the icon.
     */
    public String placeholderPath = "";

    /**
     * Must exceed the largest value getItemViewType returns (0 or 1), because the list recycles
     * rows separately per type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Receives record, submit and retake requests from video rows. While it is null, the video
     * button does nothing and the other buttons only play the click sound.
     */
    public BookTimelineListener listener;

    /**
     * seconds is epoch time in seconds. The cast to long happens before multiplying, so
     * 1,700,000,000 * 1000 gives 1,700,000,000,000 ms instead of wrapping in int arithmetic.
     */
    private static String formatDeadline(int seconds) {
        return "截止日期: " + dateFormat.format(new Date((long) seconds * 1000));
    }

    public ExericsBookAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates without a parent. Type 0 gives the video row, and any other type gives the practice
     * row.
     */
    @Override
    public View createItemView(int position, LayoutInflater inflater, int type) {
        return type == 0 ? inflater.inflate(R.layout.exerics_book_item, null) : inflater.inflate(R.layout.eboo_free_practice_item, null);
    }

    @Override
    public Object onCreateViewHolder(int position, View layout, int type) {
        return createViewHolder(position, layout, type);
    }

    /**
     * The base class types holders as Object, so the cast back relies on onCreateViewHolder having
     * built a BaseViewHolder for the same type.
     */
    @Override
    public void bindItem(Object holder, int position, Data.BookTimeline timeline, int type) {
        bindViewHolder((BaseViewHolder) holder, position, timeline, type);
    }

    /**
     * Refreshes the list right after the data is replaced.
     */
    @Override
    public void setData(List<Data.BookTimeline> src) {
        super.setData(src);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Example: eventType 4 gives type 1 (practice row), and eventType 1, 2, 3 or any other value
     * gives type 0 (video row).
     */
    @Override
    public int getItemViewType(int position) {
        return ((Data.BookTimeline) getDataItem(position)).eventType == 4 ? 1 : 0;
    }

    /**
     * Rounds down to whole minutes but never yields zero: 150 gives 2, and 59 gives 0, which is
     * raised to 1.
     */
    private int toMinutes(int seconds) {
        int value = seconds / 60;
        return value == 0 ? 1 : value;
    }


    /**
     * Type 0 must pair with the video layout from createItemView, because each holder's binding
     * looks up ids of its own layout and throws on a missing one.
     */
    public BaseViewHolder createViewHolder(int position, View layout, int type) {
        return type == 0 ? new ExericsBookVideoViewHolder(layout) : new ExericsBookPracticeViewHolder(layout);
    }

    /**
     * Casts by type, so a holder created for the other type would throw ClassCastException.
     */
    public void bindViewHolder(BaseViewHolder holder, int position, Data.BookTimeline timeline, int type) {
        if (type == 0) {
            ((ExericsBookVideoViewHolder) holder).bind(timeline, position);
        } else {
            ((ExericsBookPracticeViewHolder) holder).bind(timeline, position);
        }
    }


    /**
     * Row for assignment, upload and teacher-comment events. bind stores the item and position for
     * the click handlers, resets every optional view, then shows only the parts the event type
     * needs. Because rows are recycled, any view that bind shows must be hidden again in
     * resetViews.
     */
    protected class ExericsBookVideoViewHolder extends BaseViewHolder {

        @BindView(R.id.topTimeLine)
        View mTopTimeLine;
        @BindView(R.id.exericsImg)
        CircleImageView mExericsImg;
        @BindView(R.id.rewardEnerge)
        TextView mRewardEnerge;
        @BindView(R.id.rewardCoin)
        TextView mRewardCoin;
        @BindView(R.id.timeLineParent)
        LinearLayout mTimeLineParent;
        @BindView(R.id.eBookTitle)
        TextView mEBookTitle;
        @BindView(R.id.eBookType)
        TextView mEBookType;
        @BindView(R.id.eBookComment)
        TextView mEBookComment;
        @BindView(R.id.eBookDeadline)
        TextView mEBookDeadline;
        @BindView(R.id.eBookStatus)
        TextView mEBookStatus;
        @BindView(R.id.teacherGiftLevel)
        ImageView mTeacherGiftLevel;
        @BindView(R.id.teacherGiftLayout)
        LinearLayout mTeacherGiftLayout;
        @BindView(R.id.videoBtn)
        TextView mVideoBtn;
        @BindView(R.id.videoThumb)
        ImageView mVideoThumb;
        @BindView(R.id.playBtn)
        ImageView mPlayBtn;
        @BindView(R.id.videoDesc)
        TextView mVideoDesc;
        @BindView(R.id.progressBar)
        RoundCornerProgressBar mProgressBar;
        @BindView(R.id.uploadBtn)
        TextView mUploadBtn;
        @BindView(R.id.uploadSuccess)
        TextView mUploadSuccess;
        @BindView(R.id.uploadingTxt)
        TextView mUploadingTxt;
        @BindView(R.id.videoLayout)
        LinearLayout mVideoLayout;
        @BindView(R.id.ebookTime)
        TextView mEbookTime;
        @BindView(R.id.audioPlayIndicator)
        ImageView mAudioPlayIndicator;
        @BindView(R.id.audioPlayStateDesc)
        TextView mAudioPlayStateDesc;
        @BindView(R.id.audioBtn)
        ImageView mAudioBtn;
        @BindView(R.id.audioLayout)
        RelativeLayout mAudioLayout;
        @BindView(R.id.reTakeBtn)
        TextView mReTakeBtn;
        @BindView(R.id.submitBtn)
        TextView mSubmitBtn;
        @BindView(R.id.submintLayout)
        LinearLayout mSubmintLayout;
        @BindView(R.id.ebookTimeBottom)
        TextView mEbookTimeBottom;
        @BindView(R.id.bottomDateLayout)
        FrameLayout mBottomDateLayout;


        /**
         * Set on each bind and read by the click handlers, so they always refer to the item last
         * bound to this row.
         */
        private int position;
        private Data.BookTimeline timeline;

        /**
         * Set when the task cache returns an upload task for the item's taskId.
         */
        private VideoHomeWork uploadTask;

        public ExericsBookVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ExericsBookVideoViewHolder.this, itemView);
        }

        /**
         * Hides every optional section, restores the audio sample text and icon, and stops any
         * indicator animation, so a recycled row keeps nothing from its previous item. The date
         * views are left alone, because bind sets them before calling this.
         */
        private void resetViews(Data.BookTimeline timeline) {
            mUploadSuccess.setVisibility(View.GONE);
            mTeacherGiftLayout.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.GONE);
            mEBookType.setVisibility(View.GONE);
            mEBookComment.setVisibility(View.GONE);
            mEBookDeadline.setVisibility(View.GONE);
            mEBookStatus.setVisibility(View.GONE);
            mVideoBtn.setVisibility(View.GONE);
            mRewardEnerge.setVisibility(View.GONE);
            mRewardCoin.setVisibility(View.GONE);
            mAudioLayout.setVisibility(View.GONE);
            mAudioPlayStateDesc.setText(R.string.TxtPlayAudioSample);
            mAudioPlayIndicator.clearAnimation();
            mAudioPlayIndicator.setBackgroundResource(R.drawable.bt_sclx_yinpin_03);
            mSubmintLayout.setVisibility(View.GONE);
            mUploadingTxt.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mVideoDesc.setVisibility(View.GONE);
            mUploadBtn.setVisibility(View.GONE);
        }

        /**
         * Local paths load from the file; anything else loads as a remote cover image.
         */
        private void loadThumbnail(String path, ImageView imageView) {
            if (VideoUtils.isLocalFile(path))
                ImageLoader.getInstance().loadLocalFile(imageView, 0, path);
            else
                ImageLoader.getInstance().loadCover(path, imageView);
        }

        private void showTitle(Data.BookTimeline timeline) {
            mEBookTitle.setText(timeline.title);
        }


        /**
         * Uses highlighted art for the first row and normal art otherwise. Case 1 checks the
         * holder's position field, which bind sets to the same value as dataPosition before this
         * runs.
         */
        private void setIcon(Data.BookTimeline timeline, int dataPosition) {
            switch (timeline.eventType) {
                case 1:
                    if (timeline.stuVideo != null) {
                        mExericsImg.setImageResource(position == 0 ? R.drawable.ic_zuoyeben_spzuoye_hl : R.drawable.ic_zuoyeben_spzuoye_normal);
                    } else {
                        ImageLoader.getInstance().loadAvatar(placeholderPath, mExericsImg);
                    }
                    break;
                case 2:
                    mExericsImg.setImageResource(dataPosition == 0 ? R.drawable.ic_zuoyeben_spzuoye_hl : R.drawable.ic_zuoyeben_spzuoye_normal);
                    break;
                case 3:
                    mExericsImg.setImageResource(dataPosition == 0 ? R.drawable.ic_zuoyeben_pigai_hl : R.drawable.ic_zuoyeben_pigai_normal);
                    break;
                case 4:
                    mExericsImg.setImageResource(dataPosition == 0 ? R.drawable.ic_zuoyeben_xiaolian_hl : R.drawable.ic_zuoyeben_xiaolian_normal);
                    break;
                default:
                    break;
            }
        }

        /**
         * Shows a submitted assignment: its student thumbnail, plus the upload state for its
         * taskId. If the cache reports the task, the upload button appears, and the submit area
         * hides when a cached task is returned. Otherwise, an upload held in temp shows the
         * progress bar at its temp status. With neither, the submit area stays visible.
         */
        private void showUpload(Data.BookTimeline timeline) {
            mSubmintLayout.setVisibility(View.VISIBLE);
            mUploadBtn.setVisibility(View.GONE);
            showStudentThumb(timeline);
            mExericsImg.setImageResource(position == 0 ? R.drawable.ic_zuoyeben_spzuoye_hl : R.drawable.ic_zuoyeben_spzuoye_normal);
            if (HomeworkTaskCache.getInstance().isCached(timeline.taskId)) {
                mUploadBtn.setVisibility(View.VISIBLE);
                VideoHomeWork cache = HomeworkTaskCache.getInstance().getCached(timeline.taskId);
                if (cache != null) {
                    uploadTask = cache;
                    mSubmintLayout.setVisibility(View.GONE);
                }
            } else {
                VideoHomeWork current = HomeworkTaskCache.getInstance().getTemp(timeline.taskId);
                if (current != null) {
                    mSubmintLayout.setVisibility(View.GONE);
                    mUploadingTxt.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(current.getTempStatus());
                }
            }
        }

        /**
         * Without a student video, the row shows the demo thumbnail, deadline, type (hidden when
         * typeStr is empty), requirement and a record button. That button is disabled, with
         * different text, when disable is set. Demo type 1 adds the video caption, and type 2 adds
         * the audio sample.
         */
        private void showAssignment(Data.BookTimeline timeline) {
            if (timeline.stuVideo != null) {
                showUpload(timeline);
            } else {
                loadDemoThumb(timeline);
                mEBookDeadline.setVisibility(View.VISIBLE);
                mEBookDeadline.setText(formatDeadline(timeline.expirationTime));
                mEBookType.setVisibility(View.VISIBLE);
                mEBookType.setText("作业类型: " + timeline.typeStr);
                if (TextUtils.isEmpty(timeline.typeStr))
                    mEBookType.setVisibility(View.GONE);
                mEBookComment.setVisibility(View.VISIBLE);
                mEBookComment.setText("练习要求: " + timeline.requirement);
                mAudioLayout.setVisibility(View.GONE);
                if (!timeline.disable)
                    mVideoBtn.setText(getContext().getString(R.string.TxtRecordVideoForTeacher));
                else
                    mVideoBtn.setText(getContext().getString(R.string.TxtRecorded));
                mVideoBtn.setVisibility(View.VISIBLE);
                mVideoBtn.setEnabled(!timeline.disable);
                if (timeline.demoVideo != null) {
                    if (timeline.demoVideo.type == 1) {
                        mVideoDesc.setText(R.string.TxtViewVideoHomeWorkDemo);
                        mVideoDesc.setVisibility(View.VISIBLE);
                    } else if (timeline.demoVideo.type == 2) {
                        showDemoAudio(timeline);
                    }
                }
            }
        }

        /**
         * An uploaded video shows the success label. Otherwise, a cached recording for the taskId
         * shows its thumbnail and the upload button.
         */
        private void showStudentVideo(Data.BookTimeline timeline) {
            loadStudentThumb(timeline);
            mVideoDesc.setText(R.string.TxtMyVideoHomeWork);
            mVideoDesc.setVisibility(View.VISIBLE);
            if (timeline.stuVideo != null) {
                mUploadSuccess.setVisibility(View.VISIBLE);
            } else {
                if (HomeworkTaskCache.getInstance().isCached(timeline.taskId)) {
                    mUploadBtn.setVisibility(View.VISIBLE);
                    VideoHomeWork cache = HomeworkTaskCache.getInstance().getCached(timeline.taskId);
                    if (cache != null) {
                        uploadTask = cache;
                        mVideoLayout.setVisibility(View.VISIBLE);
                        loadThumbnail(cache.getImagePath(), mVideoThumb);
                    }
                }
            }
        }

        /**
         * stars is set as the gift image's drawable level, so the drawable decides what is drawn
         * for each count. commentState picks between the two verdict texts.
         */
        private void showTeacherComment(Data.BookTimeline timeline) {
            loadStudentThumb(timeline);
            mTeacherGiftLayout.setVisibility(View.VISIBLE);
            mTeacherGiftLevel.setImageLevel(timeline.stars);
            mEBookStatus.setVisibility(View.VISIBLE);
            mEBookStatus.setText(timeline.commentState ? R.string.TxtPracticeEnough : R.string.TxtShouldPracticeMore);
            mVideoDesc.setText(R.string.TxtHomeWorkTeacherComment);
            mVideoDesc.setVisibility(View.VISIBLE);
        }

        private void showStudentThumb(Data.BookTimeline timeline) {
            if (timeline.stuVideo != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                loadThumbnail(timeline.stuVideo.thumbnail, mVideoThumb);
            }
        }

        private void loadDemoThumb(Data.BookTimeline timeline) {
            if (timeline.demoVideo != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                loadThumbnail(timeline.demoVideo.thumbnail, mVideoThumb);
            }
        }

        private void loadStudentThumb(Data.BookTimeline timeline) {
            if (timeline.stuVideo != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                loadThumbnail(timeline.stuVideo.thumbnail, mVideoThumb);
            }
        }

        /**
         * The audio sample appears only when demoPath is non-empty; callers reach this only with
         * demoVideo non-null.
         */
        private void showDemoAudio(Data.BookTimeline timeline) {
            if (!TextUtils.isEmpty(timeline.demoVideo.demoPath)) {
                mAudioLayout.setVisibility(View.VISIBLE);
                mAudioPlayStateDesc.setText(R.string.TxtPlayAudioSample);
                mAudioPlayIndicator.setBackgroundResource(R.drawable.bt_sclx_yinpin_03);
            }
        }

        /**
         * Only positive amounts are shown; zero or negative values leave the views hidden, as
         * resetViews left them.
         */
        private void showRewards(Data.BookTimeline timeline) {
            if (timeline.energy > 0) {
                mRewardEnerge.setVisibility(View.VISIBLE);
                mRewardEnerge.setText(String.valueOf(timeline.energy));
            }
            if (timeline.gold > 0) {
                mRewardCoin.setVisibility(View.VISIBLE);
                mRewardCoin.setText(String.valueOf(timeline.gold));
            }
        }


        /**
         * The date label appears only when this item's month-day differs from the previous item's,
         * so two events on the same day show it once, on the first of them. At position 0 the
         * label stays hidden and the top line is invisible but keeps its space. The last row also
         * shows the date at the bottom.
         */
        public void bind(Data.BookTimeline timeline, int position) {
            this.position = position;
            this.timeline = timeline;
            mEbookTime.setVisibility(View.GONE);
            mTopTimeLine.setVisibility(View.VISIBLE);
            mBottomDateLayout.setVisibility(View.GONE);
            mEbookTime.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, DateUtils.formatDayOfMonth(timeline.eventTime), DateUtils.formatMonthOnly(timeline.eventTime))));
            //确定最顶部分line
            if (position == 0) {
                mTopTimeLine.setVisibility(View.INVISIBLE);
            } else {
                //如果和上一个数据的日期一样，则不显示时间
                String preFormatDate = DateUtils.formatMonthDay(getDataItem(position - 1).eventTime);
                String currentFormatDate = DateUtils.formatMonthDay(timeline.eventTime);
                if (!preFormatDate.equals(currentFormatDate)) {
                    mEbookTime.setVisibility(View.VISIBLE);
                }
            }
            if (position == getCount() - 1) {//最底部数据
                mBottomDateLayout.setVisibility(View.VISIBLE);
                mEbookTimeBottom.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, DateUtils.formatDayOfMonth(timeline.eventTime), DateUtils.formatMonthOnly(timeline.eventTime))));
            }
            // resetViews touches no date view, so running it after the date setup is harmless. It
            // must run before the show methods, which only turn views on.
            resetViews(timeline);
            showTitle(timeline);
            showRewards(timeline);
            setIcon(timeline, position);
            switch (timeline.eventType) {
                case 1://作业推送
                    showAssignment(timeline);
                    break;
                case 2://学生上传
                    showStudentVideo(timeline);
                    break;
                case 3://老师点评
                    showTeacherComment(timeline);
                    break;
                default:
                    break;
            }
        }

        /**
         * Handles only the record button; the sound plays only when a listener is set.
         */
        @OnClick(R.id.videoBtn)
        public void onClick() {
            if (listener != null) {
                SoundEffects.playCommonClick();
                listener.onRecord(timeline, position);
            }
        }

        /**
         * The sound plays before the switch, even with no listener. Play opens the comment screen
         * when a student video exists, and otherwise plays the demo path; upload and submit both
         * call onSubmit.
         */
        @OnClick({R.id.playBtn, R.id.uploadBtn, R.id.reTakeBtn, R.id.submitBtn})
        public void onClick(View v) {
            SoundEffects.playCommonClick();
            switch (v.getId()) {
                case R.id.playBtn:
                    if (timeline != null) {
                        if (timeline.stuVideo != null) {
                            VideoCommentActivity.start(timeline.videoId, timeline.stuVideo);
                        } else if (timeline.demoVideo != null) {
                            VideoUtils.playVideo(timeline.demoVideo.demoPath);
                        }
                    }
                    break;
                case R.id.uploadBtn:
                case R.id.submitBtn:
                    if (listener != null)
                        listener.onSubmit(timeline, position);
                    break;
                case R.id.reTakeBtn:
                    if (listener != null)
                        listener.onRetake(timeline, position);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Row for free-practice events. It has no separate reset step, so bind sets every view it uses
     * each time.
     */
    protected class ExericsBookPracticeViewHolder extends BaseViewHolder {

        @BindView(R.id.topTimeLine)
        ImageView mTopTimeLine;
        @BindView(R.id.bottomTimeLine)
        ImageView mBottomTimeLine;
        @BindView(R.id.ebookTime)
        TextView mEbookTime;
        @BindView(R.id.exericsImg)
        CircleImageView mExericsImg;
        @BindView(R.id.eFreePracticeTitle)
        TextView mEFreePracticeTitle;
        @BindView(R.id.rewardEnerge)
        TextView mRewardEnerge;
        @BindView(R.id.rewardCoin)
        TextView mRewardCoin;
        @BindView(R.id.contentDivider)
        View mContentDivider;
        @BindView(R.id.ebookTimeBottom)
        TextView mEbookTimeBottom;
        @BindView(R.id.bottomDateLayout)
        FrameLayout mBottomDateLayout;

        public ExericsBookPracticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ExericsBookPracticeViewHolder.this, itemView);
        }

        /**
         * Only the first row gets the highlighted icon.
         */
        private void setIcon(int dataPosition) {
            mExericsImg.setImageResource(dataPosition == 0 ? R.drawable.ic_zuoyeben_xiaolian_hl : R.drawable.ic_zuoyeben_xiaolian_normal);
        }

        private void showRewards(Data.BookTimeline timeline) {
            mRewardEnerge.setVisibility(View.GONE);
            mRewardCoin.setVisibility(View.GONE);
            if (timeline.energy > 0) {
                mRewardEnerge.setVisibility(View.VISIBLE);
                mRewardEnerge.setText(String.valueOf(timeline.energy));
            }
            if (timeline.gold > 0) {
                mRewardCoin.setVisibility(View.VISIBLE);
                mRewardCoin.setText(String.valueOf(timeline.gold));
            }
        }

        /**
         * At position 0 the top line is invisible, the bottom line is gone and the divider shows,
         * with no label. A row on the same day as the previous one shows only the bottom line. A
         * row starting a new day shows the label, top line and divider instead. Example: days A,
         * A, B give first-row layout, bottom line, then top line with label.
         */
        protected void bind(Data.BookTimeline timeline, int position) {
            setIcon(position);
            mEbookTime.setVisibility(View.GONE);
            mTopTimeLine.setVisibility(View.VISIBLE);
            mEbookTime.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, DateUtils.formatDayOfMonth(timeline.eventTime), DateUtils.formatMonthOnly(timeline.eventTime))));
            // exerciseTime passes through toMinutes, so any value under 60 reads as 1 minute.
            mEFreePracticeTitle.setText(getContext().getString(R.string.TxtEbookPracticeDesc, toMinutes(timeline.exerciseTime)));
            mContentDivider.setVisibility(View.GONE);
            mBottomDateLayout.setVisibility(View.GONE);
            if (position == 0) {
                mTopTimeLine.setVisibility(View.INVISIBLE);
                mBottomTimeLine.setVisibility(View.GONE);
                mContentDivider.setVisibility(View.VISIBLE);
            } else {
                String preFormatDate = DateUtils.formatMonthDay(getDataItem(position - 1).eventTime);
                String currentFormatDate = DateUtils.formatMonthDay(timeline.eventTime);
                mTopTimeLine.setVisibility(View.GONE);
                mBottomTimeLine.setVisibility(View.VISIBLE);
                if (!preFormatDate.equals(currentFormatDate)) {
                    mEbookTime.setVisibility(View.VISIBLE);
                    mTopTimeLine.setVisibility(View.VISIBLE);
                    mBottomTimeLine.setVisibility(View.GONE);
                    mContentDivider.setVisibility(View.VISIBLE);
                }
            }
            if (position == getCount() - 1) {//最后一条数据底部
                mBottomDateLayout.setVisibility(View.VISIBLE);
                mEbookTimeBottom.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, DateUtils.formatDayOfMonth(timeline.eventTime), DateUtils.formatMonthOnly(timeline.eventTime))));
            }
            // Hides both reward views first, since this holder has no resetViews, and then shows
            // only positive amounts.
            showRewards(timeline);
        }
    }
}
