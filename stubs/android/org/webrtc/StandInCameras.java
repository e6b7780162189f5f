/*
 * Part of the WebRTC stand-in (not a class of the real library): the device's "cameras" (one back, one front) and the
 * capturer made for them, which starts and stops (telling its CameraEventsHandler it opens and closes) without
 * producing frames. Camera1Enumerator and Camera2Enumerator are this under their own camera names.
 */
package org.webrtc;

class StandInCameras implements CameraEnumerator {
    private final String backName;
    private final String frontName;

    StandInCameras(String backName, String frontName) {
        this.backName = backName;
        this.frontName = frontName;
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{backName, frontName};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return frontName.equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return backName.equals(deviceName);
    }

    /** A capturer for a known device name; null for an unknown one. */
    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!isFrontFacing(deviceName) && !isBackFacing(deviceName)) {
            return null;
        }
        return new Capturer(deviceName, eventsHandler);
    }

    private static final class Capturer implements CameraVideoCapturer {
        private final String deviceName;
        private final CameraEventsHandler events;
        private boolean capturing;
        private boolean disposed;

        Capturer(String deviceName, CameraEventsHandler events) {
            this.deviceName = deviceName;
            this.events = events;
        }

        @Override
        public synchronized void startCapture(int width, int height, int framerate) {
            if (disposed) {
                throw new IllegalStateException("Capturer is disposed");
            }
            if (capturing) {
                return;
            }
            capturing = true;
            if (events != null) events.onCameraOpening(deviceName);
        }

        @Override
        public synchronized void stopCapture() {
            if (!capturing) {
                return;
            }
            capturing = false;
            if (events != null) events.onCameraClosed();
        }

        @Override
        public synchronized void dispose() {
            stopCapture();
            disposed = true;
        }
    }
}
