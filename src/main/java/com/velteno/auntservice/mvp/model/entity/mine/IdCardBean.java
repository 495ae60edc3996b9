/*
 * Holds two file paths from an upload; the presenter's upload handler reads masterFilePath.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class IdCardBean {
    public String masterFilePath;
    public String slaveFilePath;
}
