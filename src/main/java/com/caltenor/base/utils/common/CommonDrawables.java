/*
 * Holds shared Drawables in static fields that init fills from resources. Each one goes through
 * load, so its bounds already match its intrinsic size. Callers read the fields directly, so init
 * must run with a Context before the first read; until then every field is null.
 */
package com.caltenor.base.utils.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.fugue.dosomi.k12.kjb.R;

/**
 * Drawables shared by many screens, loaded once by init with their bounds set, so they can go
 * straight into setCompoundDrawables.
 */
public class CommonDrawables {
    /**
     * Each field is one shared instance, so a change made by one screen, such as new bounds or
     * alpha, shows up for every other screen that uses the same field.
     */
    public static Drawable INFO_ICON;
    public static Drawable ERROR_ICON;
    public static Drawable successDrawable;
    public static Drawable failureDrawable;
    public static Drawable emptyDrawable;
    public static Drawable rewardIcon;
    public static Drawable danmakuIcon;
    public static Drawable completionIcon;
    public static Drawable divider;
    public static Drawable imagePlaceholder;
    public static Drawable inlineSpanIcon;
    public static Drawable recordVideoIcon;
    public static Drawable waitingCorrectIcon;
    public static Drawable teacherCommentIcon;
    public static Drawable finishTaskIcon;

    /**
     * Reloads every field on each call and replaces the earlier instances; screens that kept an
     * older reference go on drawing the old Drawable.
     */
    public static void init(Context context) {
        INFO_ICON = load(context, R.drawable.common_info_icon);
        ERROR_ICON = load(context, R.drawable.common_error_icon);
        successDrawable = load(context, R.drawable.common_success_icon);
        failureDrawable = load(context, R.drawable.common_failure_icon);
        emptyDrawable = load(context, R.drawable.common_empty_image);
        rewardIcon = load(context, R.drawable.common_reward_icon);
        danmakuIcon = load(context, R.drawable.common_danmaku_icon);
        completionIcon = load(context, R.drawable.common_completion_icon);
        divider = load(context, R.drawable.common_divider);
        imagePlaceholder = load(context, R.drawable.common_image_placeholder);
        inlineSpanIcon = load(context, R.drawable.common_inline_span_icon);
        recordVideoIcon = load(context, R.drawable.common_record_video_icon);
        waitingCorrectIcon = load(context, R.drawable.common_waiting_correct_icon);
        teacherCommentIcon = load(context, R.drawable.common_teacher_comment_icon);
        finishTaskIcon = load(context, R.drawable.common_finish_task_icon);
    }

    /**
     * Returns a new Drawable sized to its own intrinsic dimensions, so it can be passed straight
     * to setCompoundDrawables.
     */
    private static Drawable load(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A Drawable draws inside its bounds, which start as an empty rectangle. Setting them to
        // the intrinsic size, for example 0,0,48,48 for a 48-pixel icon, means the result needs no
        // further setBounds call before it is used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
