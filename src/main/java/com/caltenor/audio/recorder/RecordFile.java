/*
 * Resolves the output file for a recording. A non-empty given name is used as is; otherwise a name
 * of the form audio_yyyyMMdd_HHmmss.mp3 is built from a timestamp captured on first use. A name
 * containing a slash is treated as a path, and any other name is placed in the public Music
 * directory, which is created if missing.
 */
package com.caltenor.audio.recorder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录音文件命名器
 */
public class RecordFile {
    private final String fileName;

    private Date date;

    private Context context;

    public RecordFile(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    private String buildFileName() {
        if (hasFileName()) {
            return fileName;
        }

        String dateFormat = "yyyyMMdd_HHmmss";
        String prefixName = "audio_";
        String postfixName = ".mp3";

        DateFormat df = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return  prefixName + df.format(getDate()) + postfixName;
    }

    private boolean hasFileName() {
        return this.fileName!=null && !this.fileName.isEmpty();
    }

    private Date getDate() {
        // The timestamp is fixed on the first call, so both buildFileName calls in getFile, and
        // later getFilePath calls, yield the same name.
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    public String getFilePath() {
        return getFile().getAbsolutePath();
    }

    public File getFile() {
        String name = buildFileName();
        File file;
        if (name.contains("/")) {

            file = new File(name);

        } else {
            File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            musicDir.mkdirs();
            file = new File(musicDir, buildFileName());
        }
        return file;
    }

}
