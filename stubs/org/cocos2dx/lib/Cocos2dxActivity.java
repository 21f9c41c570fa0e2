package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity: no GL view and no JS engine, only the frame that
 * the app adds its views to.
 */
public class Cocos2dxActivity extends Activity {

    private static Context sContext;
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public static Context getContext() {
        return sContext;
    }

    // There is no GL thread here: the task runs at once.
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
