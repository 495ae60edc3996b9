/*
 * Carries a single public string field and no other order data.
 */
package com.velteno.auntservice.mvp.model.entity.course;

public class OrderBean {
    public String orderQrCodeUrl;//订单二维码
}
