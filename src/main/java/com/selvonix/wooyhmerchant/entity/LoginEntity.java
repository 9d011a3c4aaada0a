package com.selvonix.wooyhmerchant.entity;

/**
 * Answer of the login request: code 1 with the merchant's user, anything else a failure.
 */
public class LoginEntity {

    private int code;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String token;
        private int hotel_id;
        private String hotel_name;

        public String getToken() {
            return token;
        }

        public int getHotel_id() {
            return hotel_id;
        }

        public String getHotel_name() {
            return hotel_name;
        }
    }
}
