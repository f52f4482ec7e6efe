/*
 * Checks whether audio recording may run and builds the prompt shown when it may not. The
 * permission check and the dialog factory are separate static helpers, so a caller checks first
 * and can show the dialog when the check returns false.
 */
package com.caltenor.yuegan.utils;

import android.Manifest;
import android.app.Activity;

import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.golddialog.PlusDialog;
import com.fugue.dosomi.k12.kjb.R;

public class AudioPermissionUtils {
    /**
     * 判断录音相关权限
     */
    public static boolean hasAudioPermissions(Activity activity) {
        // Both storage write and microphone access are required; missing either one makes the
        // method return false.
        boolean hasStoragePermission = PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasVoicePermission = PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
        return hasStoragePermission && hasVoicePermission;
    }

    public static PlusDialog createAudioPermissionDialog(Activity activity) {
        // Back presses and outside taps cannot close this dialog; the instance is returned so the
        // caller can react to it or dismiss it.
        PlusDialog confirmDialog = new PlusDialog.PlusDialogBuilder(activity)
                .setMessage(activity.getString(R.string.TxtReuqestAudioAccessPermissionHint))
                .setIconResource(R.drawable.pic_luzhi_card_tuichu)
                .setPlusText(activity.getString(R.string.TxtConfirm))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .showDialog();
        return confirmDialog;
    }

}
