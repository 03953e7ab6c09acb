// Stand-in for a camera2 CameraDevice wrapper (its implementation).
package cameradevice;

public class CameraDeviceHandle {
    public Object impl;

    public CameraDeviceHandle(Object impl) {
        this.impl = impl;
    }
}
