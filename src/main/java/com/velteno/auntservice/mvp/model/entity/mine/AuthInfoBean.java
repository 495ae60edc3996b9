/*
 * Carries identity-card data in public fields: the two card image references, user info id, id
 * number, birthday, an int sex code, name and address. toString lists every field, quoting each
 * string except userInfoId, and prints null for unset ones.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class AuthInfoBean {
    public String positiveImg;
    public String oppositeImg;
    public String userInfoId;
    public String idNumber;
    public String birthday;
    public int sex;
    public String name;
    public String addressOnIdCard;

    @Override
    public String toString() {
        return "AuthInfoBean{" +
                "userInfoId=" + userInfoId +
                ", idNumber='" + idNumber + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex=" + sex +
                ", name='" + name + '\'' +
                ", positiveImg='" + positiveImg + '\'' +
                ", oppositeImg='" + oppositeImg + '\'' +
                ", addressOnIdCard='" + addressOnIdCard + '\'' +
                '}';
    }
}
