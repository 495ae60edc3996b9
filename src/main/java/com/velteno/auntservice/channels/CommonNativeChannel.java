package com.velteno.auntservice.channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StringCodec;

/**
 * The text channel on which the native side hands the Flutter page its data (a JSON string).
 */
public class CommonNativeChannel {
    public static final String CHANNEL_NAME = "com.velteno.auntservice/common_native";

    private final BasicMessageChannel<String> mChannel;

    public CommonNativeChannel(BinaryMessenger messenger) {
        mChannel = new BasicMessageChannel<>(messenger, CHANNEL_NAME, StringCodec.INSTANCE);
    }

    public void send(String content) {
        mChannel.send(content);
    }
}
