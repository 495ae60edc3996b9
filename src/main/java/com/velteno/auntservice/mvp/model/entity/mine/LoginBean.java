/*
 * Holds a login result: user id, token and expiry, all as strings.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class LoginBean {
    public String userId;
    public String token;
    public String expire;
}
