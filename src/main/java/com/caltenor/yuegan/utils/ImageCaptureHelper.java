/*
 * Launches a camera app to take a photo into a new file on external storage and remembers that
 * file's path for the result handler. captureImage creates the file through createImageFile and
 * stores its path in the static currentPhotoPath. It then passes an output Uri suited to the
 * platform version, prefers a camera activity from a package whose name contains "android", and
 * starts it for result from the given Fragment. The caller reads getCurrentPhotoPath once the
 * result arrives; each new capture overwrites that path.
 */
package com.caltenor.yuegan.utils;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ImageCaptureHelper {

    private static String currentPhotoPath;
    /**
     * This path is computed once at class load from the external storage root; createImageFile
     * creates the directory on demand.
     */
    public static String imageDirectory = Environment.getExternalStorageDirectory() + File.separator + "caltenor/images/";

    public static String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public static void captureImage(Fragment fragment, int requestCode) {
        // Nothing is launched for a null fragment or when external storage is not mounted.
        if (fragment == null) return;
        if (isExternalStorageReady()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                File imageFile = createImageFileAndRecordPath();
                currentPhotoPath = imageFile.getAbsolutePath();
                //兼容 7.0 以上
                if (Build.VERSION.SDK_INT < 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                    Uri uri = fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // If the file cannot be created, the path is cleared and the camera still
                // launches, but with no EXTRA_OUTPUT.
                currentPhotoPath = null;
            }

            List<ResolveInfo> resInfoList = fragment.getActivity().getPackageManager().queryIntentActivities(intent, 0);
            try {
                // The first resolved activity whose package name contains "android" is picked. If
                // none matches, the intent stays implicit and the system chooses the app.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName.contains("android")) {
                        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private static boolean isExternalStorageReady() {
        return StorageUtils.isExternalStorageMounted();
    }


    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + "photo" + "_";
        File directory = new File(imageDirectory);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // createTempFile inserts a generated unique part, so names look like
        // IMG_photo_<digits>.jpg and repeated captures get distinct files.
        return File.createTempFile(imageFileName, ".jpg", directory);
    }

    private static File createImageFileAndRecordPath() throws IOException {
        File imageFile = createImageFile();
        currentPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }
}
