package com.velteno.auntservice.mvp.ui.activity;

import com.velteno.auntservice.app.TrainApplication;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The Flutter page. It runs on the engine TrainApplication starts and caches, so the data sent
 * before it opens is already there.
 */
public class MyFlutterActivity extends FlutterActivity {
    @Override
    public String getCachedEngineId() {
        return TrainApplication.FLUTTER_ENGINE_ID;
    }
}
