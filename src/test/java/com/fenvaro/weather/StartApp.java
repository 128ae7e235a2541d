/*
 * Runs the app once under Robolectric as a start command rather than a check. It readies the
 * service, the location grant and the cities from the start.cities property, lets LaunchActivity
 * hand on, then builds the screen the launcher asked for. After a fixed wait it prints every
 * visible text and saves a PNG of the window. Output goes to standard out and target/start.png,
 * and nothing is asserted.
 */
package com.fenvaro.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvaro.weather.ui.activity.LaunchActivity;
import com.fenvaro.weather.ui.activity.MainScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README, "Start"): starts the stand-in weather service, saves the cities named
 * by -Dstart.cities (comma separated) through AccuWeatherLib, opens the app from its launcher,
 * waits until the first screen has its weather, then prints the texts the screen shows and writes
 * a picture of it to target/start.png. It walks nothing by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainScreens.startService();
        MainScreens.grantLocation();
        // Splitting an unset or empty property gives one empty name, which the trim check skips; "
        // London, Paris" saves London and Paris.
        for (String name : System.getProperty("start.cities", "").split(",")) {
            if (!name.trim().isEmpty()) MainScreens.saveCity(name.trim());
        }
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        MainScreens.waitFor("the launcher to hand on", launch::isFinishing);
        // Robolectric records the launcher's startActivity instead of starting it, so the screen
        // is built from that intent's class and is given the intent for its extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("start.wait", 8000);
        // The condition turns true only once the deadline has passed, so this wait lasts at least
        // start.wait milliseconds, 8000 unless the property is set.
        MainScreens.waitFor("the screen to settle", () -> System.currentTimeMillis() > end);

        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which the w360dp-h800dp qualifier
        // fixes.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so texts inside a GONE or INVISIBLE
        // group are not printed; empty texts are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
