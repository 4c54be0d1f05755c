package com.prisalin.teleply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.UnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Run by Start, not by Surefire. Starts what the start.before property names, then MainActivity,
 * then takes the steps of the start.steps property (one a line, see Start), printing the screen's
 * texts after each; saves the last screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        // Animations off, as a user may set them: the infinite ones would keep the looper busy.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        Object before = null;
        String name = System.getProperty("start.before", "");
        if (!name.isEmpty()) {
            // A Runnable with a public no-argument constructor (say the relay stand-in), run in the
            // sandbox before the activity starts; closed at the end if it is AutoCloseable.
            before = Class.forName(name).getConstructor().newInstance();
            ((Runnable) before).run();
            System.out.println("== started: " + name + " ==");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            print("screen", activity);

            for (String step : System.getProperty("start.steps", "").split("\n")) {
                if (before instanceof UnaryOperator) {
                    // The started class may fill in what a step cannot know beforehand (see RelayStart).
                    step = ((UnaryOperator<String>) before).apply(step);
                }
                if (!step.isEmpty()) {
                    take(step, activity);
                    print("step: " + step, activity);
                }
            }
        } finally {
            // The app's crash handler records an uncaught exception (one in composition stops the screen).
            java.io.File crash = new java.io.File(activity.getFilesDir(), "crash/last-java.txt");
            if (crash.exists()) {
                System.out.println("== crash record ==\n" + new String(java.nio.file.Files.readAllBytes(crash.toPath()), "UTF-8"));
            }
            save(activity);
            if (before instanceof AutoCloseable) {
                ((AutoCloseable) before).close();
            }
        }
    }

    private static void take(String step, MainActivity activity) throws InterruptedException {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? null : step.substring(colon + 1);
        if (verb.equals("tap") && arg != null) {
            Screen.of(activity).tap(arg);
        } else if (verb.equals("hold") && arg != null) {
            Screen.of(activity).hold(arg);
        } else if (verb.equals("type") && arg != null) {
            int eq = arg.indexOf('=');
            Screen.of(activity).type(eq < 0 ? null : arg.substring(0, eq), arg.substring(eq + 1));
        } else if (verb.equals("back") && arg == null) {
            Screen.back(activity);
        } else if (verb.equals("wait") && arg != null) {
            // Robolectric's clock and real time together, in tenths of a second, so that the
            // background threads' work (the relay's answers) reaches the main looper.
            for (long ms = Math.round(Double.parseDouble(arg) * 1000); ms > 0; ms -= 100) {
                Thread.sleep(Math.min(ms, 100));
                Screen.frame(activity, Math.min(ms, 100));
            }
        } else {
            throw new IllegalArgumentException("step \"" + step + "\": tap:TEXT, hold:TEXT, type:LABEL=VALUE, type:VALUE, back or wait:SECONDS");
        }
    }

    private static void print(String title, MainActivity activity) {
        System.out.println("== " + title + " ==");
        if (activity.isFinishing()) {
            System.out.println("(the activity is finishing)");
        }
        for (String text : Screen.of(activity).texts()) {
            System.out.println(text);
        }
        // What the app handed to another app since (a chooser with the intent it offers, a browser's address).
        for (Intent started; (started = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent offered = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("(started: " + started + (offered != null ? " offering " + offered : "") + ")");
        }
    }

    private static void save(MainActivity activity) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png ==");
    }
}
