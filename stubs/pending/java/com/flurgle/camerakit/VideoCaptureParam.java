package com.flurgle.camerakit;

/**
 * Placeholder, not the library: the capture parameters (c = longest take in seconds) of the
 * missing camera library, until the issue that brings the camera writes its stand-in.
 */
public class VideoCaptureParam implements java.io.Serializable {
    public int c;
}
