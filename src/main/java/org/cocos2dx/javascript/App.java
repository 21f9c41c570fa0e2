/*
 * Creates the analytics instance when the process starts, before any activity can track events.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.javascript.shushu.ShushuAnalysisHelp;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ShushuAnalysisHelp.init(this);
    }
}
