package com.velteno.auntservice.mvp.model.entity.mine;

/**
 * A certificate other users are taking, with how many have obtained it.
 */
public class OtherHotCertBean {

    private String certificateId;
    private String certificateName;
    private int obtainNum;//获取人数

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public int getObtainNum() {
        return obtainNum;
    }
}
