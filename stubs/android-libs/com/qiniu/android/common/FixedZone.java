// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.common;

/**
 * A region with fixed upload hosts. Qiniu's cloud is not available here: the upload hosts are
 * served by the stand-in storage endpoint of the stand-in IM server (imserver.QiniuStandIn), which
 * the JVM's hosts file (stubs/im-server/hosts) sends to 127.0.0.1. It speaks plain HTTP on port
 * {@link #PORT} (there is no TLS here, so useHttps cannot be honoured).
 */
public final class FixedZone extends Zone {

    /** Port of the stand-in storage endpoint (Qiniu's hosts answer on 80 and 443). */
    public static final int PORT = 8281;

    /** East China (华东), the region the app names. */
    public static final Zone zone0 = new FixedZone(new String[]{"upload.qiniup.com", "up.qiniup.com"});

    private final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }

    @Override
    public String upHost(String upToken, boolean useHttps, String frozenDomain) {
        String domain = upDomains[0];
        for (String d : upDomains) {
            if (!d.equals(frozenDomain)) {
                domain = d;
                break;
            }
        }
        return "http://" + domain + ":" + PORT;
    }
}
