/*
 * Carries one step of a video task submission. Only eventType is set by the constructor, and
 * score, total and elapsed stay 0 until assigned.
 */
package com.caltenor.yuegan.utils.task;

import java.io.Serializable;

public class VideoTaskSubmitEvent implements Serializable{
    public VideoTaskSubmitEventType eventType;
    public int score;
    public int total;
    public int elapsed;

    public VideoTaskSubmitEvent(VideoTaskSubmitEventType eventType){
        this.eventType = eventType;
    }
}
