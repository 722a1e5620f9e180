/*
 * Launches MainActivity under Robolectric with native graphics and waits for its start-up refresh.
 * It then prints the tabs, every text view with its text and colour, the update time and the
 * toasts, and saves a screenshot of the window.
 */
package net.raltalio.steamstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import statusserver.StatusServer;

/**
 * Starts the app in its host as the launcher would and prints what it shows; the README's start
 * command runs it. It checks nothing, so it is no test and the plain test run leaves it out.
 * -Dstatus.file names the status file that the server's stand-in serves; without it no server
 * answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("status.file", "");
        StatusServer server = StatusServer.serve(Paths.get(file));
        if (file.isEmpty()) {
            // Stopping the server rather than skipping it still leaves the proxy settings aimed at
            // a closed port, so the start-up refresh fails as it would with no server.
            server.stop();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once the update time shows; otherwise the run fails after ten seconds.
        MainActivityTest.awaitRefresh(activity);
        // The server is stopped only after the refresh has fetched.
        server.stop();

        ActionBar actionBar = activity.getActionBar();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            System.out.println("Tab: " + actionBar.getTabAt(i).getText());
        }
        printRows(activity.findViewById(R.id.pager));
        System.out.println("Last updated: " + ((TextView) activity.findViewById(R.id.lastUpdated)).getText());
        // The application's shadow keeps every toast shown, in order.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("Toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }

        View screen = activity.getWindow().getDecorView();
        // Needs the decor view laid out by setup; native graphics mode is what makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target doesn't
        // exist there.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printRows(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printRows(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView row = (TextView) view;
            // Every text view needs an id, because getResourceEntryName throws
            // Resources.NotFoundException without one. The alpha is masked off, so 0xFF00FF00
            // prints as #00FF00.
            System.out.printf("%-24s %-24s #%06X%n", view.getResources().getResourceEntryName(view.getId()),
                    row.getText(), row.getCurrentTextColor() & 0xFFFFFF);
        }
    }
}
