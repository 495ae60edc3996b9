/*
 * Holds membership data; the has-membership flag is an int, not a boolean.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class MemberShipBean {
    //价格
    public int price;
    //是否已有会员
    public int hasOpeningMemberShip;
    public String expireTime;
    //原价
    public int originPrice;
    public String payPage;


}
