// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String data;

    public String getData() { return data; }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        /**
         * appId and the other settings apart from data are ignored here, while the SDK builder
         * keeps them in the config it builds.
         */
        public Builder appId(String appId) { return this; }
        public Builder data(String data) { config.data = data; return this; }
        public Builder useTextureView(boolean useTextureView) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder allowShowNotify(boolean allowShowNotify) { return this; }
        public Builder supportMultiProcess(boolean supportMultiProcess) { return this; }
        public Builder directDownloadNetworkType(int... networkTypes) { return this; }
        public TTAdConfig build() { return config; }
    }
}
