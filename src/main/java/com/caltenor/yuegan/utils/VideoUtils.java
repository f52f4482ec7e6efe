/*
 * Video helpers: a thumbnail from a file path, a check and a fixed dialog for the camera, storage
 * and microphone permissions needed for recording, and playback handed to an external player.
 * playVideo uses isLocalFile to choose between a file Uri and a parsed URL. It then starts a view
 * intent from the activity that ActivityTracker reports as current.
 */
package com.caltenor.yuegan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.golddialog.PlusDialog;
import com.fugue.dosomi.k12.kjb.R;

import java.io.File;

public class VideoUtils {
    public static Bitmap createVideoThumbnail(String videoPath) {
        // FULL_SCREEN_KIND asks for a full-size frame rather than a micro thumbnail; the platform
        // returns null when no frame can be read.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
    }


    /**
     * 判断相机相关权限
     */
    public static boolean hasRecordPermissions(Activity activity) {
        // All three permissions must be held; GuidePopupManager uses this result to decide whether
        // to request them.
        boolean hasCameraPermission = PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA);
        boolean hasStoragePermission = PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasVoicePermission = PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
        return hasCameraPermission && hasStoragePermission && hasVoicePermission;
    }

    public static void showPermissionDialog(Activity activity) {
        // Back presses and outside taps cannot close this dialog; it is built with create() and
        // then shown explicitly.
        PlusDialog confimrmDialog = new PlusDialog.PlusDialogBuilder(activity)
                .setMessage(activity.getString(R.string.TxtReuqestAccessPermissionHint))
                .setPlusText(activity.getString(R.string.TxtConfirm))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        confimrmDialog.show();
    }

    /**
     * 播放视频
     *
     * @param videoPath path or url
     */

    public static void playVideo(String videoPath) {
        Uri mediaUri;
        Intent videoIntent = new Intent();
        videoIntent.setAction(Intent.ACTION_VIEW);
        if (isLocalFile(videoPath)) {
            mediaUri = Uri.fromFile(new File(videoPath));
        } else {
            mediaUri = Uri.parse(videoPath);
        }
        // The MIME type is fixed to video/mp4 whatever the source, and it determines which
        // installed apps can take the intent.
        videoIntent.setDataAndType(mediaUri, "video/mp4");
        // If no app handles the intent or there is no current activity, the exception is printed
        // and playback is skipped without any message to the user.
        try {
            ActivityTracker.getInstance().getCurrentActivity().startActivity(videoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param videoPath path or url
     * @return isLocalFile
     */

    public static boolean isLocalFile(String videoPath) {
        // Null or empty input counts as not local. For example, /sdcard/a.mp4 is local, while
        // anything beginning with http or https is not.
        return !TextUtils.isEmpty(videoPath) && !videoPath.startsWith("http");
    }
}
