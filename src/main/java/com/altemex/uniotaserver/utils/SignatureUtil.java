package com.altemex.uniotaserver.utils;

import com.altemex.uniotaserver.client.VersionInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class SignatureUtil {
    /** Signs the fields of a version check as the app's check_update request does (sorted, SHA-1). */
    public static String buildOtaSignature(VersionInfo info) {
        return com.lorririx.app.utils.SignatureUtil.buildSignature2(new ArrayList<>(Arrays.asList(info.getAppkey(),
                info.getOSType(), info.getVersionInfo(), info.getTimeStamp(), info.getUdid(), info.getChannelCode(),
                info.getPkgName(), info.getHardwareType(), info.getGps())));
    }
}
