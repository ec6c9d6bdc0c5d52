package sg.bigo.ads.api;

/** Stand-in for the Bigo ad SDK's configuration (the ad service is not rebuilt). */
public class AdConfig {
    public static class Builder {
        public AdConfig build() {
            return new AdConfig();
        }
    }
}
