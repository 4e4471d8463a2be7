/*
 * Walks through an app's use of the logger from setup to export and prints the results instead of
 * asserting them. SdkConfig is filled first with the application context and the masked id, then
 * init turns logging on. The debug, info and error calls write to the log file, while the tracker
 * calls write to their own file. exportLog then starts a chooser whose target intent carries the
 * log file's content URI, and the chooser is read back from the activity's shadow.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.log.Logger;

import config.SdkConfig;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does an app's part with the logger, under Robolectric: mvn -q test -Dtest=LoggerExample
 *
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerExample {

    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.getInstance().setContext(activity.getApplicationContext());
        SdkConfig.getInstance().setMaskedAppId("example");
        // Init must come after SdkConfig is filled, because the file names are built from the
        // masked id.
        Logger.init(activity, true);

        Logger.logDebug("Ad request started");
        Logger.logInfo("Ad loaded");
        Logger.logError("Ad failed to play");
        Logger.logErrorWithStack("Ad request failed: ", new IllegalStateException("No fill"));
        Logger.logTracker("impression tracked");
        Logger.logTracker("click tracked");

        // logFile is only set here because lines were written above; reading it before any write
        // would fail on null.
        System.out.println("Log file: " + Logger.logFile);
        System.out.print(Files.readString(Logger.logFile.toPath()));
        System.out.println("Tracker file: " + Logger.trackerLogFile);
        System.out.print(Files.readString(Logger.trackerLogFile.toPath()));

        Logger.exportLog(activity);
        // getNextStartedActivity returns the chooser once, so it is read a single time and kept.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("Chooser: " + chooser);
        System.out.println("Target: " + target);
        System.out.println("Shared URI: " + target.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
