package com.velteno.auntservice.channels;

/**
 * This class has no members, so it registers nothing.
 */
public class CommonNativeChannel {
}
