package com.caltenor.afdl.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class ImageFileUtils {
    /**
     * The captured image's file: the given path when it holds data, else the newest image in the
     * media store, else null.
     */
    public static String resolve(Context context, String path) {
        if (!TextUtils.isEmpty(path) && new File(path).length() > 0) {
            return path;
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
