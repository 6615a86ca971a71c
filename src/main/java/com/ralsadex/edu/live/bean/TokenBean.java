package com.ralsadex.edu.live.bean;

/**
 * Answer of register, login and updateToken.
 */
public class TokenBean {
    private String user_id;
    private String token;
    private String expired_time;
    private String player_name;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public String getPlayer_name() {
        return player_name;
    }

    @Override
    public String toString() {
        return "TokenBean{user_id=" + user_id + ", expired_time=" + expired_time + ", player_name=" + player_name + "}";
    }
}
