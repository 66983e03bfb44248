/*
 * Holds a version record for two platforms, one AndroidBean and one IosBean, each with a required
 * and a latest version. The values stay raw strings; nothing here parses or compares them.
 */
package co.qualano.sprint.net.model.version;

public class VersionProfile {

    private AndroidBean android;
    private IosBean ios;

    public AndroidBean getAndroid() {
        return android;
    }

    public IosBean getIos() {
        return ios;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public void setIos(IosBean ios) {
        this.ios = ios;
    }

    /**
     * Static nested class, so it can be built and filled without an enclosing VersionProfile;
     * IosBean has the same shape but is a separate type.
     */
    public static class AndroidBean {

        /**
         * Either field may be null if it was never set.
         */
        private String required;
        private String latest;

        public String getLatest() {
            return latest;
        }

        public String getRequired() {
            return required;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public void setRequired(String required) {
            this.required = required;
        }
    }

    public static class IosBean {

        private String required;
        private String latest;

        public String getLatest() {
            return latest;
        }

        public String getRequired() {
            return required;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public void setRequired(String required) {
            this.required = required;
        }
    }
}
