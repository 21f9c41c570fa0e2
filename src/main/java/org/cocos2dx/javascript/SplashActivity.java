package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.ad.GMAdShow;

/**
 * 开屏: shows the splash ad, then GMAdShow opens AppActivity and finishes this one.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout splashContainer = new FrameLayout(this);
        setContentView(splashContainer);
        GMAdShow.showSplashAd(this, splashContainer);
    }
}
