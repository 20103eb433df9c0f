/*
 * main sets the server address before JUnit runs the Robolectric test, so the app can read it when
 * launched. The test drives the main looper, walks the view tree for visible texts and draws the
 * decor view into a bitmap. Each failure's stack trace is printed, and the exit code is 0 only
 * when the test passed.
 */
package com.ixroto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts LabApp the way a device would, with Robolectric as the host: starts the lab stand-in server on
 * 127.0.0.1 and points the app at it (system property admin_panel), creates the manifest's providers,
 * launches the manifest's launcher activity, then prints the texts of the screen it shows and writes a
 * PNG of it to target/screen.png.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // This must happen before runClasses, because the launched app reads the property during
        // startup.
        System.setProperty("admin_panel", labserver.LabServer.start());
        System.out.println("Lab API stand-in at " + System.getProperty("admin_panel"));
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {

        @Test
        public void launch() throws Exception {
            // The Picasso provider is set up before the launcher activity so that it exists when
            // the first screen loads images.
            Robolectric.setupContentProvider(PicassoProvider.class, "com.ixroto.com.squareup.picasso");
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // If the manifest declares no launcher activity, launch is null, this line throws, and
            // the test fails.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through creation to a resumed, visible state.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Thirty rounds advance about 3 s of main-looper time (30 × 100 ms), so delayed posts
            // run. The 30 × 20 ms of real sleep gives background threads, such as network replies,
            // time to post back.
            for (int i = 0; i < 30; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("Screen: " + launcher.getSimpleName());
            printTexts(screen);
            // The bitmap takes the decor view's measured size. A zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/screen.png");
        }

        /**
         * Depth-first walk that skips hidden subtrees entirely and prints each non-empty
         * TextView's text, including buttons and typed EditText content but not hints.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
