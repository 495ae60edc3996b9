// Stand-in for the Flutter engine's BinaryMessenger: the host side of the channels between the
// app and the Dart code running on an engine.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends one encoded message on the named channel to the Dart side. */
    void send(String channel, ByteBuffer message);
}
