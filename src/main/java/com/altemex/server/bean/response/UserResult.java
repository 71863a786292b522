/*
 * Plain data holder for one account, filled from the server's answers and read back through
 * getters and setters. No method checks or converts a value, so whatever the answer carried, null
 * included, is what a caller gets.
 */
package com.altemex.server.bean.response;

/**
 * The account, as the user service answers it (login, tokens, user info) and as the device
 * service's user/select and user/save answer the profile. vipStatus: 1 VIP, 0 not.
 */
public class UserResult {
    /**
     * Boxed, so it stays null when the answer has no id; unboxing it to a long then throws a
     * NullPointerException.
     */
    private Long passportId;
    private String accessToken;
    private String flushToken;
    private String userCell;
    private String phoneNumber;
    private String nickName;
    private String avatarUrl;
    /**
     * A primitive int, so an answer without this field leaves 0, which reads as not VIP.
     */
    private int vipStatus;

    public Long getPassportId() {
        return passportId;
    }

    public void setPassportId(Long passportId) {
        this.passportId = passportId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getFlushToken() {
        return flushToken;
    }

    public void setFlushToken(String flushToken) {
        this.flushToken = flushToken;
    }

    public String getUserCell() {
        return userCell;
    }

    public void setUserCell(String userCell) {
        this.userCell = userCell;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
