// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

/** Upload settings, made by {@link Builder}; the defaults are the SDK's. */
public final class Configuration {

    /**
     * The region. The SDK's default, AutoZone, asks https://uc.qbox.me for the region of the
     * token's bucket; here the one bucket is served in zone0.
     */
    public final Zone zone;
    public final boolean useHttps;
    /** Chunked uploads are not made by the stand-in: every upload is one form request. */
    public final int chunkSize;
    public final int putThreshold;
    /** Seconds. */
    public final int connectTimeout;
    /** Seconds. */
    public final int responseTimeout;

    private Configuration(Builder builder) {
        zone = builder.zone == null ? FixedZone.zone0 : builder.zone;
        useHttps = builder.useHttps;
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private Zone zone = null;
        private boolean useHttps = false;
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder chunkSize(int size) {
            this.chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            this.putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            this.responseTimeout = timeout;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
