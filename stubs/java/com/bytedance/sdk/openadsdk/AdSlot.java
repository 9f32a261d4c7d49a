// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    float w, h;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String id) { return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.w = w; s.h = h; return this; }
        public AdSlot build() { return s; }
    }
}
