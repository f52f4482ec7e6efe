package com.flurgle.camerakit;

import java.io.Serializable;

/**
 * Stand-in for the camera library's capture parameters (not served; the camera is a device):
 * the one field the app sets, c, the longest recording in seconds.
 */
public class VideoCaptureParam implements Serializable {
    public int c;
}
