/*
 * Runs once per process: after super.onCreate it initialises Utils and then UpdateAppUtils, both
 * with this Application.
 */
package com.y.mh;

import android.app.Application;

import update.UpdateAppUtils;
import utils.Utils;

/**
 * Application entry: gives Utils the application context before any screen reads it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.initUtils(this);
        UpdateAppUtils.init(this);
    }
}
