/*
 * Sets up and names the app's storage and images folders inside its private files directory. init
 * must run before the path getters, which build on rootPath.
 */
package com.caltenor.afdl.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders under its private files directory; the root path ends with a separator.
 */
public class StorageManager {
    private static final StorageManager instance = new StorageManager();
    private String rootPath;

    public static StorageManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        rootPath = context.getFilesDir().getAbsolutePath() + File.separator;
        createDirectory(getStoragePath());
        createDirectory(getImageDir());
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getStoragePath() {
        return rootPath + "storage";
    }

    public String getImageDir() {
        return rootPath + "images";
    }

    public boolean createDirectory(String path) {
        File dir = new File(path);
        // True when the folder already exists or mkdirs made it, parents included; false
        // otherwise.
        return dir.isDirectory() || dir.mkdirs();
    }
}
