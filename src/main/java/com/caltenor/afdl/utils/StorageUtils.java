/*
 * Helpers for finding, creating and reading files on external storage. Every directory method
 * first checks the write permission and, without it, returns an empty string, null or false. The
 * hidden-path pair builds ".system/<hashed package name>" under the external storage root, and the
 * create variant also makes that folder and puts a .nomedia file in it. The cache-path methods
 * work on the parent of the app's external cache directory, and getSubDirectory adds a named child
 * folder under it.
 */
package com.caltenor.afdl.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class StorageUtils {

    /**
     * 通过uri获取文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Reads the DATA column of the first row. The result is null when the query returns no
        // cursor or no rows, and the cursor is closed in both cases.
        String path = null;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    /**
     * 是否存在SD卡
     */
    public static boolean isExternalStorageMounted() {
        boolean canWrite = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return canWrite;
    }

    /**
     * 获取可写权限
     */
    public static boolean hasWritePermission(Context context) {
        // checkCallingOrSelfPermission passes if either the IPC caller or this app holds
        // WRITE_EXTERNAL_STORAGE.
        int flag = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return flag == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String fileUrl) {
        // A null or empty path returns false without touching the filesystem.
        if (!TextUtils.isEmpty(fileUrl)) {
            File file = new File(fileUrl);
            return file.exists();
        }
        return false;
    }

    public static byte[] readFileBytes(File file) {
        // Starts as an empty array, so a failed open returns zero bytes rather than null.
        byte[] bytes = new byte[0];
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int and filled by a single read call.
            bytes = new byte[(int) file.length()];
            fileInputStream.read(bytes);
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 获取隐藏路径
     */
    public static String getHiddenStoragePath(Context context) {
        String path = "";
        if (!hasWritePermission(context)) {
            return path;
        }
        File rootFile = Environment.getExternalStorageDirectory();
        // The folder name is the HashUtils.hash output for the package name, not the package name
        // itself.
        String packageName = HashUtils.hash(context.getPackageName());
        String systemDir = ".system/" + packageName;
        File cacheFile = new File(rootFile, systemDir);
        path = cacheFile.getAbsolutePath();
        return path;
    }

    public static void createNoMediaFile(File file) {
        // createNewFile leaves an existing .nomedia file alone, and an IOException is only
        // printed.
        File nomediaFile = new File(file, ".nomedia");
        try {
            nomediaFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建隐藏路径
     */
    public static String createHiddenStoragePath(Context context) {
        // Returns the same path as getHiddenStoragePath, after making sure the folder and its
        // .nomedia marker exist.
        String path = "";
        if (!hasWritePermission(context)) {
            return path;
        }
        String systemDirPath = getHiddenStoragePath(context);
        File file = new File(systemDirPath);

        //Insure folder exists.
        if (!file.exists()) {
            file.mkdirs();
        }

        //Insure .nomedia file exisits.
        createNoMediaFile(file);

        path = file.getAbsolutePath();
        return path;
    }

    /**
     * 获取外部存储路径
     */
    public static String getExternalCachePath(Context context) {
        String path = "";
        if (!hasWritePermission(context)) {
            return path;
        }
        // The parent of the app-specific external cache directory is the app's own external
        // folder, not the cache folder.
        path = context.getExternalCacheDir().getParentFile().getAbsolutePath();
        return path;
    }

    public static boolean initExternalDirs(Context context) {
        if (!hasWritePermission(context)) {
            return false;
        }
        // Returns true once the permission check passes, whether or not mkdirs succeeds.
        File cacheFile = context.getExternalCacheDir().getParentFile();

        //Insure folder exists.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        //Insure .nomedia file exisits.
        createNoMediaFile(cacheFile);
        return true;
    }

    /**
     * 获取目录的路径
     *
     * @param directory 目录
     */
    public static String getSubDirectory(Context context, String directory) {
        String subDirectoryPath = null;
        if (!hasWritePermission(context)) {
            return subDirectoryPath;
        }
        String externalCachePath = getExternalCachePath(context);
        if (TextUtils.isEmpty(externalCachePath)) {
            initExternalDirs(context);
        }
        File externalCacheFile = new File(externalCachePath);
        // The directory name is resolved under the external app folder. For example, "images"
        // becomes "<parent of cache dir>/images", which is created with a .nomedia file if it is
        // missing.
        File cacheFile = new File(externalCacheFile, directory);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        createNoMediaFile(cacheFile);
        subDirectoryPath = cacheFile.getAbsolutePath();
        return subDirectoryPath;
    }

}
