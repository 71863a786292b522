/*
 * Request fields for one version check. The nine constructor values are final, while timeStamp and
 * signature stay null until set. SignatureUtil.buildOtaSignature reads getTimeStamp, so the
 * timestamp has to be set before the signature is built, or the hashed list carries null.
 */
package com.altemex.uniotaserver.client;

/** What a version check sends to the update server; the checker adds the timestamp and signature. */
public class VersionInfo {
    /**
     * The address the check is sent to; it is not among the signed values.
     */
    private final String versionCheckUrl;
    private final String appkey;
    private final String osType;
    private final String versionInfo;
    private final String udid;
    private final String channelCode;
    private final String pkgName;
    private final String hardwareType;
    private final String gps;
    /**
     * Unlike the other fields, these two are mutable because they are filled in after
     * construction.
     */
    private String timeStamp;
    private String signature;

    /**
     * Of these nine values, all but versionCheckUrl go into the signature, together with
     * timeStamp.
     */
    public VersionInfo(String versionCheckUrl, String appkey, String osType, String versionInfo, String udid,
                       String channelCode, String pkgName, String hardwareType, String gps) {
        this.versionCheckUrl = versionCheckUrl;
        this.appkey = appkey;
        this.osType = osType;
        this.versionInfo = versionInfo;
        this.udid = udid;
        this.channelCode = channelCode;
        this.pkgName = pkgName;
        this.hardwareType = hardwareType;
        this.gps = gps;
    }

    public String getVersionCheckUrl() {
        return versionCheckUrl;
    }

    public String getAppkey() {
        return appkey;
    }

    /**
     * The getter is spelled getOSType while the field is osType; both hold the same value.
     */
    public String getOSType() {
        return osType;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getUdid() {
        return udid;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public String getGps() {
        return gps;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
