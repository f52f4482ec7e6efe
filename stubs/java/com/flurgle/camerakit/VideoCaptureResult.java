package com.flurgle.camerakit;

import java.io.Serializable;

/**
 * Stand-in for the camera library's capture result (not served; the camera is a device): a, the
 * path of the recorded video.
 */
public class VideoCaptureResult implements Serializable {
    public String a;
}
