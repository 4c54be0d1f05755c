/*
 * The app's start on this machine (see README): runs StartRun, which starts MainActivity under
 * Robolectric, takes the steps given as arguments (tap:TEXT, type:LABEL=VALUE or type:VALUE, back,
 * wait:SECONDS), prints the texts on its screen after each and saves a screenshot to
 * target/start.png. The start.before property names a class to start first (see StartRun).
 */
package com.prisalin.teleply;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        // StartRun runs in Robolectric's class loader: the steps reach it as a system property.
        System.setProperty("start.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
