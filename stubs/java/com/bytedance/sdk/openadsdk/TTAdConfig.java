// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String a, d;

    public String getData() { return d; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String s) { c.a = s; return this; }
        public Builder data(String s) { c.d = s; return this; }
        public Builder useTextureView(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public Builder directDownloadNetworkType(int... t) { return this; }
        public TTAdConfig build() { return c; }
    }
}
