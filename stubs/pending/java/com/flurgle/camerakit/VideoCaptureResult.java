package com.flurgle.camerakit;

/**
 * Placeholder, not the library: the capture result (a = video path) of the missing camera
 * library, until the issue that brings the camera writes its stand-in.
 */
public class VideoCaptureResult implements java.io.Serializable {
    public String a;
}
