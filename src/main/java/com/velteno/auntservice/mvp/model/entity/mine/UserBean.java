/*
 * Holds a user profile in public fields and nests membership data as a MemberShipBean.
 * hasAuthenticated and canChangeButlerFlag are int flags, while status is a string.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class UserBean {
    public String userId;
    public String headImageUrl;
    public String username;
    public String imageUrl;
    public String mobile;
    public int hasAuthenticated;
    public String status;
    public MemberShipBean memberShipInfo;
    public String companyName;
    public String idNumber;
    public String certificateEmailAddress;
    public String certificateEmailAddressCode;
    public String certificateImageUrl;
    public int canChangeButlerFlag;
}
