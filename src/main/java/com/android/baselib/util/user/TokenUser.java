/*
 * Plain data holders for the decoded token payload: an exp value, a nested User, and a UserVip.
 * UserTokenHelper fills them from the JSON payload through JsonUtils. It then parses the User's
 * userVip string separately and stores the result in userVipObj.
 */
package com.android.baselib.util.user;

import java.util.Date;

public class TokenUser {
    /**
     * Boxed, so an empty TokenUser, such as the one returned for a malformed token, has a null
     * exp.
     */
    private Long exp;

    /**
     * Null on a TokenUser made with new, such as the one returned for a token without three parts,
     * so callers check it before use.
     */
    private User user;

    public Long getExp() {
        return exp;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private String appOpenid;

        private Date createTime;

        private Long deviceId;

        private String headImgUrl;

        private String nickname;

        private String phone;

        private Date registerTime;

        private Boolean tempFlag;

        private String unionId;

        private Long userId;

        /**
         * Holds the VIP data as a JSON string rather than an object; UserTokenHelper parses it
         * into userVipObj.
         */
        private String userVip;


        /**
         * Derived field, filled by UserTokenHelper.getTokenUser from userVip after the payload has
         * been parsed.
         */
        private UserVip userVipObj;

        /**
         * Returns false instead of null when the flag is absent, so despite the Boolean return
         * type this getter never yields null.
         */
        public Boolean getTempFlag() {
            return tempFlag != null && tempFlag;
        }

        public String getAppOpenid() {
            return appOpenid;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public Long getDeviceId() {
            return deviceId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public Date getRegisterTime() {
            return registerTime;
        }


        public String getUnionId() {
            return unionId;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUserVip() {
            return userVip;
        }

        public UserVip getUserVipObj() {
            return userVipObj;
        }

        public void setAppOpenid(String appOpenid) {
            this.appOpenid = appOpenid;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(Long deviceId) {
            this.deviceId = deviceId;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegisterTime(Date registerTime) {
            this.registerTime = registerTime;
        }


        public void setTempFlag(Boolean tempFlag) {
            this.tempFlag = tempFlag;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setUserVip(String userVip) {
            this.userVip = userVip;
        }

        public void setUserVipObj(UserVip userVipObj) {
            this.userVipObj = userVipObj;
        }
    }

    public static class UserVip {

        private Long id;

        private Date openVipTime;

        private Long remainDay;

        private Date vipExpiredTime;

        /**
         * The getter returns this as it is, so it may be null; UserTokenHelper.isVip treats null
         * as not VIP.
         */
        private Boolean vipFlag;

        /**
         * UserTokenHelper.isForeverVip compares this value with FOREVER_VIP.
         */
        private String vipType;

        public Long getId() {
            return id;
        }

        public Date getOpenVipTime() {
            return openVipTime;
        }

        public Long getRemainDay() {
            return remainDay;
        }

        public Date getVipExpiredTime() {
            return vipExpiredTime;
        }

        public Boolean getVipFlag() {
            return vipFlag;
        }

        public String getVipType() {
            return vipType;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setOpenVipTime(Date openVipTime) {
            this.openVipTime = openVipTime;
        }

        public void setRemainDay(Long remainDay) {
            this.remainDay = remainDay;
        }

        public void setVipExpiredTime(Date vipExpiredTime) {
            this.vipExpiredTime = vipExpiredTime;
        }

        public void setVipFlag(Boolean vipFlag) {
            this.vipFlag = vipFlag;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }
    }
}
