/*
 * Declares one shared constant, the service base address, ending in a slash.
 */
package com.velteno.auntservice.mvp.model.api;

public interface Api {

    String APP_DOMAIN = "https://www.training-app.example/hms/";
}
