package co.qualano.sprint.ui.web.bridge;

/**
 * Stand-in for the device maker's OTA bin index (not in this tree): the light firmware images the
 * app carries, looked up by device type, hardware version and application part, each with the
 * time stamp of its build. Neither the images nor their index can be had here, so the index holds
 * none: a lookup finds no image and the caller takes its no-information path.
 */
public final class OtaBinManager {

    private OtaBinManager() {
    }

    /** The image of that light, hardware version and application part; null when there is none. */
    public static BinInformation getLightBinInformation(int deviceType, String hardwareVersion, AppModel appModel) {
        return null;
    }

    /** What the index knows of one image. */
    public static final class BinInformation {

        private final long timeStamp;

        public BinInformation(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        /** The build time of the image, in milliseconds since the epoch. */
        public long getTimeStamp() {
            return timeStamp;
        }
    }
}
