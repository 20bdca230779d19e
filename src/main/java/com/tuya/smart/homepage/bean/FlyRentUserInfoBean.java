/*
 * A mutable holder of a user id and a role, with plain getters and setters.
 */
package com.tuya.smart.homepage.bean;

/**
 * The user's id and role: "agent" or "consumer".
 */
public class FlyRentUserInfoBean {
    private String userId;
    /**
     * Kept as text, and nothing here checks it against the two named roles.
     */
    private String userRole;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
