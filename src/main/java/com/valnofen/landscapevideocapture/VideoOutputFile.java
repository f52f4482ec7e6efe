/*
 * Decides where a recorded video is written. A given name containing a slash is used as the full
 * path; a plain name goes into the shared Movies directory, which mkdirs tries to create; with a
 * null or empty name, a timestamped .mp4 name is made.
 */
package com.valnofen.landscapevideocapture;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoOutputFile {
    private final String fileName;
    private Date timestamp;
    private Context context;

    public VideoOutputFile(String filename, Context c) {
        fileName = filename;
        context = c;
    }

    private String buildFileName() {
        String result = "";

        if (hasFileName()) {
            result = fileName;
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            // Yields video_ plus a yyyyMMdd_HHmmss stamp plus .mp4.
            result = "video_" + dateFormat.format(getTimestamp()) + ".mp4";
        }

        return result;
    }

    private boolean hasFileName() {
        return (fileName != null && !fileName.isEmpty());
    }

    /**
     * Fixed on first use, so the two buildFileName calls in getFile and any later getPath calls
     * give one name.
     */
    private Date getTimestamp() {
        if (timestamp == null) {
            timestamp = new Date();
        }
        return timestamp;
    }

    public String getPath() {
        return getFile().getAbsolutePath();
    }

    public File getFile() {
        File result = null;

        String fileNameAndPath = buildFileName();
        if (fileNameAndPath.contains("/")) {
            result = new File(fileNameAndPath);
        } else {
            // Plain file names go into the public Movies directory
            File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            appDir.mkdirs();
            result = new File(appDir, buildFileName());
        }

        return result;
    }
}
