package com.zaltatro.stuctb;

import android.app.Activity;

import org.junit.Test;

/**
 * The app's start (README): mvn -B test -Dtest=AppLauncher prints what the screen it reaches shows.
 */
public class AppLauncher extends AppHost {

    @Test
    public void start() throws Exception {
        Activity activity = launch(null);
        System.out.println(activity.getClass().getSimpleName() + ": " + shows(activity));
    }
}
