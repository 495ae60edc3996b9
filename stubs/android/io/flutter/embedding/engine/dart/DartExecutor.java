// Stand-in for the Flutter engine's DartExecutor. No Dart code runs here (the engine is a host
// program that is not rebuilt): once an entrypoint is executed, the messages sent to the Dart side
// are kept per channel, in order, as the Dart page would receive them; before that they are lost.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private DartEntrypoint entrypoint;
    private final Map<String, List<ByteBuffer>> received = new HashMap<>();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    private boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public synchronized void send(String channel, ByteBuffer message) {
        if (isExecutingDart()) {
            received.computeIfAbsent(channel, k -> new ArrayList<>()).add(message);
        }
    }

    /** What the Dart side has received on the channel so far. */
    public synchronized List<ByteBuffer> received(String channel) {
        return new ArrayList<>(received.getOrDefault(channel, new ArrayList<>()));
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** The app's main(). */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
