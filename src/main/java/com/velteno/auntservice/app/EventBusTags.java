package com.velteno.auntservice.app;

/**
 * Description：EventBus的 Tag
 */
public interface EventBusTags {

}
