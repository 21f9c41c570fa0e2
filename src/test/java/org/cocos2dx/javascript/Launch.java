package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: opens the manifest's launcher activity as Android would, then plays the JS engine,
 * passing each line of the file given with -Djs=FILE ("name {json}" or "name") to
 * CocosBridge.JSCallNative. Run with -Drobolectric.logging=stdout to see the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static CharSequence clipboard;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String js = System.getProperty("js");
        for (String line : js == null ? new String[0] : Files.readString(Paths.get(js)).split("\n")) {
            if (!line.isBlank()) {
                String[] call = line.trim().split(" ", 2);
                System.out.println("JS --> " + line.trim());
                CocosBridge.JSCallNative(call[0], call.length > 1 ? call[1] : null);
                idle();
            }
        }
    }

    /** Starts an activity of the app, then each one that it asks Android to start in turn. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, starting the app's activities that were asked for and printing the other intents. */
    static void idle() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        if (clip != null && !clip.getItemAt(0).getText().equals(clipboard)) {
            clipboard = clip.getItemAt(0).getText();
            System.out.println("clipboard " + clipboard);
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("start " + next.getComponent().getClassName());
                start(next);
            } else {
                System.out.println("intent " + next.toUri(0));
            }
        }
    }
}
