/*
 * Builds today's task records and decides which UI action a task offers, from its type, its status
 * and its progress. It also picks display items by cycling indexes through fixed tables.
 * getTaskAction sends types 1 and 4 to the practice rules and type 2 to the status rules. The
 * table lookups use Java's %, which keeps the sign, so callers must pass non-negative values or
 * the index falls out of range.
 */
package com.caltenor.yuegan.utils.task;

import android.content.Context;

import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Data.TodayTaskInfo;
import com.caltenor.yuegan.module.main.TaskAction;
import com.fugue.dosomi.k12.kjb.R;

public class TodayTaskHelper {
    /**
     * Holds 12 icons matching, entry for entry, the 12 names in taskNames, so the same index gives
     * a matching icon and name.
     */
    public static int[] taskIcons = {R.drawable.pic_tg_07_yhd, R.drawable.pic_tg_08_yhd, R.drawable.pic_tg_09_yhd, R.drawable.pic_tg_20_yhd, R.drawable.pic_tg_25_yhd, R.drawable.pic_tg_28_yhd, R.drawable.pic_tg_31_yhd, R.drawable.pic_tg_33_yhd, R.drawable.pic_tg_45_yhd, R.drawable.pic_tg_77_yhd, R.drawable.pic_tg_80_yhd, R.drawable.pic_tg_99_yhd};
    public static String[] taskQuotes = {"你越弹越棒，我还想听！","我等的花儿都谢了~","其它小朋友没你弹得好呢~","老师说你进步很大哦","要不要提交视频给老师？","我怀疑你是个天才！","再不练琴就赶不上同学了哦"};
    public static String[] taskNames = {"07号特工","08号特工","09号特工","20号特工","25号特工","28号特工","31号特工","33号特工","45号特工","77号特工","80号特工","99号特工",};
    public static int[] dispatchBackgrounds = {R.drawable.teacher_dispatch_bg05,R.drawable.teacher_dispatch_bg04, R.drawable.teacher_dispatch_bg07,R.drawable.teacher_dispatch_bg01};
    public static TodayTaskInfo createDefaultTaskInfo(){
        // Only taskId is set, and every other field keeps the generated default.
        TodayTaskInfo taskInfo = new TodayTaskInfo();
        taskInfo.taskId = 10086;
        return taskInfo;
    }

    public static TodayTaskInfo createFreePracticeTaskInfo(Context context){
        // Takes the current epoch time in whole seconds.
        int curTimeStamp = (int)(System.currentTimeMillis()/1000);
        TodayTaskInfo taskInfo = new TodayTaskInfo();
        // The id is the negated timestamp, so two infos built within the same second share an id.
        taskInfo.taskId = -curTimeStamp;
        taskInfo.type = 4;
        taskInfo.maxStars = 3;
        taskInfo.energy = 0;
        taskInfo.maxEnergy = 500;
        taskInfo.maxGold = 450;
        // This gives 225.
        taskInfo.maxHappiness = 3*75;
        taskInfo.gold = 0;
        taskInfo.stars = 0;
        taskInfo.title = context.getString(R.string.TxtDailyFreePracticeTitle);
        taskInfo.description = context.getString(R.string.TxtFreePracticeDesc);
        // The reminder uses the same text as the description.
        taskInfo.reminder = context.getString(R.string.TxtFreePracticeDesc);

        return taskInfo;
    }

    public static TaskAction getTaskAction(TodayTaskInfo taskInfo){
        TaskAction action = TaskAction.TASK_ACTION_NONE;
        // Types 1 and 4 (daily free practice) share the practice logic, and type 2 is driven only
        // by status. Any other type stays TASK_ACTION_NONE.
        switch (taskInfo.type){
            case 1:
            case 4://每日自由练习
                action = getPracticeAction(taskInfo);
                break;
            case 2:
                action = getTaskActionForStatus(taskInfo);
                break;
            default:
                break;
        }
        return action;
    }

    public static boolean isExpired(int startTime){
        // Expired once 86,400 seconds (24 hours) or more have passed; a startTime exactly 86,400
        // seconds ago counts as expired.
        return (int)(System.currentTimeMillis()/1000) - startTime >= 24*60*60;
    }

    public static int getDispatchBackground(int curTimeStamp){
        // Rotates the four backgrounds by week number; for example, week 10 gives 10 % 4 = 2,
        // which is teacher_dispatch_bg07.
        return dispatchBackgrounds[DateUtils.getWeekOfYear((long)curTimeStamp)%dispatchBackgrounds.length];
    }

    private static TaskAction getPracticeAction(TodayTaskInfo taskInfo){
        TaskAction action = TaskAction.TASK_ACTION_NONE;
        // Progress picks the base action. With any exercise time recorded, reaching maxStars means
        // practice without reward, and fewer stars means keep practicing. With no time yet,
        // practice starts, as free practice for type 4 or task practice otherwise.
        if(taskInfo.exerciseTime > 0){
            if(taskInfo.stars >= taskInfo.maxStars){
                if(taskInfo.type == 4){
                    action = TaskAction.TASK_ACTION_START_FREE_PRACTICE_NO_REWARD;
                }else{
                    action = TaskAction.TASK_ACTION_START_JOB_PRACTICE_NO_REWARD;
                }
            }else{
                action = TaskAction.TASK_ACTION_GOON_PRACTICE;
            }
        }else{
            if(taskInfo.type == 4){
                action = TaskAction.TASK_ACTION_START_FREE_PRACTICE;
            }else{
                action = TaskAction.TASK_ACTION_START_TASK_PRACTICE;
            }
        }
        // Statuses 2, 5 and 3 override the progress-based choice. For example, a type-4 task with
        // 3 of 3 stars and status 3 yields VIEW_TEACHER_COMMENT and not NO_REWARD.
        if(taskInfo.status == 2){
            action = TaskAction.TASK_ACTION_VIEW_EBOOK;
        }else if(taskInfo.status == 5){
            action = TaskAction.TASK_ACTION_CLOSE_TASK;
        }else if(taskInfo.status == 3){
            action = TaskAction.TASK_ACTION_VIEW_TEACHER_COMMENT;
        }
        return action;
    }

    private static TaskAction getTaskActionForStatus(TodayTaskInfo taskInfo){
        TaskAction action = TaskAction.TASK_ACTION_NONE;
        // Statuses 1, 2, 3 and 5 each map to one action. Status 4 and any unlisted status give
        // TASK_ACTION_NONE.
        switch (taskInfo.status){
            case 1:
                action = TaskAction.TASK_ACTION_RECORD_VIDEO_FOR_TASK;
                break;
            case 2:
                action = TaskAction.TASK_ACTION_VIEW_EBOOK;
                break;
            case 3:
                action = TaskAction.TASK_ACTION_VIEW_TEACHER_COMMENT;
                break;
            case 4:
                action = TaskAction.TASK_ACTION_NONE;
                break;
            case 5:
                action = TaskAction.TASK_ACTION_CLOSE_TASK;
                break;
        }
        return action;
    }

    public static int getTaskIcon(int curTimeStamp){
        // For example, 25 % 12 = 1 selects the second icon.
        return taskIcons[curTimeStamp%taskIcons.length];
    }

    public static String getTaskName(int index){
        return taskNames[index%taskNames.length];
    }

    public static String getQuote(int index){
        return taskQuotes[index%taskQuotes.length];
    }
}
