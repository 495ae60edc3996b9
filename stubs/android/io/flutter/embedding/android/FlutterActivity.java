// Stand-in for the Flutter engine's FlutterActivity: the screen that shows a Flutter page. It
// attaches to the cached engine named by getCachedEngineId() and renders nothing.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        if (flutterEngine == null) {
            throw new IllegalStateException("no cached FlutterEngine with id " + getCachedEngineId());
        }
    }

    /** The id of the cached engine to run on; none by default. */
    public String getCachedEngineId() {
        return null;
    }
}
