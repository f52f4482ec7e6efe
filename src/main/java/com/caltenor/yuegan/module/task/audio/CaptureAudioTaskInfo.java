/*
 * Serializable result record that saveAndFinish fills and attaches to the finishing activity's
 * result Intent.
 */
package com.caltenor.yuegan.module.task.audio;

import java.io.Serializable;

public class CaptureAudioTaskInfo implements Serializable {
    public int recordedTime;
    public boolean completed;
    public int energy;
    public int coins;
    public int stars;
    public byte[] taskData;
}
