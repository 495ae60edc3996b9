package com.velteno.auntservice.mvp.model.entity.home;

/**
 * Work type from the dictionary (code, desc). select is kept on the client only and marks the
 * chosen chip; search also uses this bean as a plain chip holding a keyword in desc.
 */
public class WorkTypeBean {
    private String code;
    private String desc;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
