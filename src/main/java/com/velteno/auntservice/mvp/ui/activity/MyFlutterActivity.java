package com.velteno.auntservice.mvp.ui.activity;

/**
 * Declares no fields or methods of its own.
 */
public class MyFlutterActivity {}
