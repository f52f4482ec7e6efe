package com.caltenor.afdl.utils;

public class FileKeyUtils {
    /**
     * A new storage key for an upload of the file: a hash of its path and the time, keeping the
     * file's extension.
     */
    public static String generateKey(String filePath) {
        int dot = filePath.lastIndexOf('.');
        String ext = dot > filePath.lastIndexOf('/') ? filePath.substring(dot) : "";
        return HashUtils.hash(filePath + System.currentTimeMillis()) + ext;
    }
}
