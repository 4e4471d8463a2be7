/*
 * Drives the logger under Robolectric and checks where its lines end up: the log file, logcat
 * under one tag, the separate tracker file, and the content URI used for sharing. setUp fills
 * SdkConfig, clears the static file fields and turns logging on, so no test starts with a file
 * already chosen. A file is only chosen on the first write that goes to it, and the null checks in
 * the tracker and logging-off tests depend on this.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import config.SdkConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static final String LOG_TAG = "[ADSDK-LOG][v8.2.0][p0]";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkConfig.getInstance().setContext(app);
        SdkConfig.getInstance().setMaskedAppId("abc");
        // The files are kept in static fields, and each test has a new files dir.
        Logger.logFile = null;
        Logger.trackerLogFile = null;
        // Logging is on here, but no file exists until the first log call.
        Logger.init(app, true);
    }

    @Test
    public void logLinesGoToTheLogFileAndLogcat() throws IOException {
        Logger.logDebug("debug line");
        Logger.logInfo("info line");
        Logger.logError("error line");

        // Without the storage permission the file goes in the internal files dir, and its name
        // ends with the masked id "abc".
        assertEquals(new File(app.getFilesDir(), "pokktlogs_abc.txt"), Logger.logFile);
        String pkg = app.getPackageName();
        // Each entry is the package name, the text and then a blank line; the regex removes the
        // leading digits and space on each line, so the check does not depend on their value.
        assertEquals(pkg + " debug line\n\n" + pkg + " info line\n\n" + pkg + " error line\n\n",
                Files.readString(Logger.logFile.toPath()).replaceAll("(?m)^\\d+ ", ""));
        // Logcat gets only the bare text, one entry per call, at the priority that matches the
        // method.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LOG_TAG);
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("error line", logs.get(2).msg);
    }

    @Test
    public void errorsWithAThrowableWriteItsStackTrace() throws IOException {
        // The prefix and the throwable's string are written on one line, followed by stack frames
        // that each start with a tab.
        Logger.logErrorWithStack("failed: ", new IllegalStateException("boom"));
        Logger.logException(new RuntimeException("bad"));

        String log = Files.readString(Logger.logFile.toPath());
        assertTrue(log.contains(" failed: java.lang.IllegalStateException: boom"));
        assertTrue(log.contains("\tat app.log.LoggerTest.errorsWithAThrowableWriteItsStackTrace"));
        assertTrue(log.contains(" java.lang.RuntimeException: bad"));
    }

    @Test
    public void trackerLinesGoToTheTrackerFileAlone() throws IOException {
        Logger.logTracker("tracked");

        // Tracker lines have no package or digit prefix and never reach logcat, and the main log
        // file stays unset.
        assertEquals(new File(app.getFilesDir(), "pokktTrackerlogs_abc.txt"), Logger.trackerLogFile);
        assertEquals("tracked\n\n", Files.readString(Logger.trackerLogFile.toPath()));
        assertNull(Logger.logFile);
        assertTrue(ShadowLog.getLogsForTag(LOG_TAG).isEmpty());
    }

    @Test
    public void nothingIsWrittenWhenLoggingIsOff() {
        // Calling init again with false stops writing to both files and to logcat.
        Logger.init(app, false);
        Logger.logDebug("debug line");
        Logger.logTracker("tracked");

        assertNull(Logger.logFile);
        assertNull(Logger.trackerLogFile);
        assertTrue(ShadowLog.getLogsForTag(LOG_TAG).isEmpty());
    }

    @Test
    public void noLogFileWithoutAMaskedAppId() {
        // With an empty masked id, createLogFile gives no file at all.
        SdkConfig.getInstance().setMaskedAppId("");

        assertNull(Logger.createLogFile(app));
    }

    @Test
    public void logFileLiesInTheExternalCacheDirWithStoragePermission() {
        // Once the permission is granted, the same file name is used under the external cache dir,
        // and nothing is created in the files dir.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Logger.logInfo("info line");

        assertEquals(new File(app.getExternalCacheDir(), "pokktlogs_abc.txt"), Logger.logFile);
        assertFalse(new File(app.getFilesDir(), "pokktlogs_abc.txt").exists());
    }

    @Test
    public void exportSharesTheLogFileThroughAChooser() throws IOException {
        // A real activity is needed so the chooser it starts can be read back from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger.logInfo("info line");
        Logger.exportLog(activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The read grant lets the receiving app open the content URI; the URI's authority is the
        // package name plus ".provider", and reading it through the resolver must return the
        // file's exact contents.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals(Files.readString(Logger.logFile.toPath()),
                    new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void exportBeforeAnythingIsLoggedShowsAToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Exporting before any file exists shows a toast and starts no activity.
        Logger.exportLog(activity);

        assertEquals("Log File Not Present", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
