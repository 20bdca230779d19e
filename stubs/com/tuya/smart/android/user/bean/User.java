// Stand-in for the device-cloud SDK's logged-in user.
package com.tuya.smart.android.user.bean;

/**
 * Holds only the id, user name and nickname; the SDK's user record has more fields.
 */
public class User {
    private String uid;
    private String username;
    private String nickName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
