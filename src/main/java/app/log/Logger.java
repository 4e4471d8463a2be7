/*
 * Gates all logging on a static enabled flag and, when the flag is on, sends each message both to
 * logcat and to a text file in the external cache or app files directory; tracker messages go only
 * to a second file. Both files are created lazily on the first write, using the context held by
 * SdkConfig, so init only sets the flag and package name, and exportLog succeeds only after some
 * write has set logFile. Static fields hold the flag, both files and the package name, and every
 * caller shares them. File write failures are caught and dropped.
 */
package app.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import util.StringUtil;
import util.StorageUtil;
import util.ToastUtil;

import config.SdkConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Used For Logging to logcat and to log files.
 *
 */
public class Logger {

    /**
     * Tag for every logcat line from this class except exportLog failures, which use a separate
     * tag.
     */
    private static final String LOG_TAG = "[ADSDK-LOG][v8.2.0][p0]";
    /**
     * Off by default: until init passes true, every log method returns without touching logcat or
     * the files.
     */
    public static boolean enabled = false;
    /**
     * Set lazily by writeToLogFile; it stays null while createLogFile fails, and creation is
     * retried on the next write.
     */
    public static File logFile;
    /**
     * Set lazily by writeToTrackerFile, with the same retry-on-null behavior as logFile.
     */
    public static File trackerLogFile;
    /**
     * Prefixed to each main log line; empty until init, or the first write made with a context,
     * fills it.
     */
    public static String packageName = "";

    /**
     * The stack trace is appended directly after logLine with no separator; a null throwable
     * returns logLine unchanged.
     */
    public static String formatWithStackTrace(String logLine, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        stringWriter.write(logLine);
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(stringWriter));
        }
        return stringWriter.toString();
    }

    /**
     * Used For Exporting Log.
     *
     */
    public static void exportLog(Context context) {
        // Skips the permission check, so only a context and an already created logFile are needed;
        // this method does not create the file.
        if (isLogFileReady(context, true)) {
            try {
                Uri uri;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                Intent chooserIntent = Intent.createChooser(sendIntent, "Export Log");
                // Below Android N the file URI is passed directly; from N on, a content URI from
                // FileProvider is used with read permission granted, because file URIs shared with
                // other apps are rejected there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(logFile);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    // Needs a FileProvider declared under the authority package name plus
                    // .provider, with paths that cover logFile; otherwise getUriForFile throws,
                    // and the catch below logs the error.
                    uri = FileProvider.getUriForFile(
                            context,
                            context.getApplicationContext().getPackageName() + ".provider", logFile);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                context.startActivity(chooserIntent);
            } catch (Throwable t) {
                Log.e("adsdk", "", t);
            }
        } else {
            ToastUtil.showToast(context, "Log File Not Present");
        }
    }

    /**
     * Used For Debugging Log.
     *
     */
    public static void logDebug(String message) {
        if (isEnabled()) {
            writeToLogFile(message);
            Log.d(LOG_TAG, message);
        }
    }

    /**
     * Used For Exception Handling.
     *
     */
    public static void logException(Throwable thr) {
        // Passes an empty message, so the file entry holds only the timestamp, the package name
        // and the stack trace.
        logErrorWithStack("", thr);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * With skipPermissionCheck false, external storage permission is also required. With true,
     * only a context and an initialized logFile are.
     */
    public static boolean isLogFileReady(Context context, boolean skipPermissionCheck) {
        // Checks run in order: context, then permission, then logFile; the first failure is logged
        // and returns false.
        if (context == null) {
            Log.d(LOG_TAG, "Null context");
            return false;
        }
        if (!skipPermissionCheck && !StorageUtil.hasExternalStoragePermission()) {
            Log.d(LOG_TAG, "Unable To Write To External Storage. No Permission.");
            return false;
        }

        if (logFile == null) {
            Log.e(LOG_TAG, "Could not export log as log file is not initialized yet !!");
            return false;
        }

        return true;
    }

    /**
     * Returns null when the masked app id is empty, when no context is usable, or when the file is
     * missing and cannot be created; an existing file is reused, so entries keep appending across
     * runs.
     */
    public static File createLogFile(Context context) {
        File logsFile = null;
        try {
            String maskedAppId = SdkConfig.getInstance().getMaskedAppId();

            if (StringUtil.isNotEmpty(maskedAppId)) {
                // The external cache is used only with permission and a non-null cache dir;
                // otherwise the internal files dir is used. A null context ends with null on both
                // paths, through the catch when permission is held. For example, masked id abc
                // gives the fixed prefix plus _abc.txt under the chosen dir.
                if (StorageUtil.hasExternalStoragePermission() && context.getExternalCacheDir() != null) {
                    logsFile = new File(context.getExternalCacheDir().getAbsolutePath() + "/pokktlogs" + "_" + maskedAppId + ".txt");
                } else if (context != null) {
                    logsFile = new File(context.getFilesDir().getAbsolutePath() + "/pokktlogs" + "_" + maskedAppId + ".txt");
                }
            }

            if (logsFile == null) {
                return null;
            }

            if (!logsFile.exists() && !logsFile.createNewFile()) {
                return null;
            }
        } catch (Throwable t) {
            Log.e(LOG_TAG, t.getMessage(), t);
        }
        return logsFile;
    }

    /**
     * Used For Initializing Log.
     *
     */
    public static void init(Context context, boolean enabled) {
        // Creates no file, since logFile is made on the first write; a null context leaves
        // packageName for writeToLogFile to fill.
        Logger.enabled = enabled;
        if (context != null) {
            packageName = context.getPackageName();
        }
    }

    /**
     * Logging Error.
     *
     * @param errorLog text for log.
     */
    public static void logError(String errorLog) {
        if (isEnabled()) {
            writeToLogFile(errorLog);
            Log.e(LOG_TAG, errorLog);
        }
    }

    /**
     * The file gets the message and stack trace as one entry, and logcat gets the same through the
     * throwable form of Log.e.
     */
    public static void logErrorWithStack(String errorLog, Throwable throwable) {
        if (isEnabled()) {
            writeToLogFile(formatWithStackTrace(errorLog, throwable));
            Log.e(LOG_TAG, errorLog, throwable);
        }
    }

    /**
     * Follows the same path and reuse rules as createLogFile with a different file prefix, but
     * also logs to logcat when no path could be chosen.
     */
    public static File createTrackerLogFile(Context context) {
        File logsFile = null;
        try {
            String maskedAppId = SdkConfig.getInstance().getMaskedAppId();

            if (StringUtil.isNotEmpty(maskedAppId)) {
                if (StorageUtil.hasExternalStoragePermission() && context.getExternalCacheDir() != null) {
                    logsFile = new File(context.getExternalCacheDir().getAbsolutePath() + "/pokktTrackerlogs" + "_" + maskedAppId + ".txt");
                } else if (context != null) {
                    logsFile = new File(context.getFilesDir().getAbsolutePath() + "/pokktTrackerlogs" + "_" + maskedAppId + ".txt");
                }
            }

            if (logsFile == null) {
                Log.e(LOG_TAG, "Could not create tracker log file");
                return null;
            }

            if (!logsFile.exists() && !logsFile.createNewFile()) {
                return null;
            }
            return logsFile;
        }catch (Throwable t) {
            Log.e(LOG_TAG, t.getMessage(), t);
        }
        return logsFile;
    }

    /**
     * Used For Logging Info.
     *
     */
    public static void logInfo(String info) {
        if (isEnabled()) {
            writeToLogFile(info);
            Log.i(LOG_TAG, info);
        }
    }

    /**
     * Used For Tracker Logs.
     *
     */
    public static void logTracker(String trackerlog) {
        // Tracker lines go only to the tracker file and never to logcat.
        if (isEnabled()) {
            writeToTrackerFile(trackerlog);
        }
    }

    /**
     * Does not check enabled itself, because the log methods in this class gate it. It opens the
     * file in append mode on each call and closes it again before returning.
     */
    public static void writeToLogFile(String actualLog) {
        BufferedWriter bufferedWriter = null;
        try {

            // Without a context in SdkConfig nothing is created or filled in, but a logFile set
            // earlier is still written to.
            if (SdkConfig.getInstance().getContext() != null) {
                if (logFile == null) {
                    logFile = createLogFile(SdkConfig.getInstance().getContext());
                }

                if (!StringUtil.isNotEmpty(packageName)) {
                    packageName = SdkConfig.getInstance().getContext().getPackageName();
                }
            }

            if (logFile != null) {
                bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
                // For example, at time 12345 with package com.example.app, the message Ad loaded
                // becomes 12345 com.example.app Ad loaded, and the two line breaks that follow
                // leave a blank line between entries.
                String log = System.currentTimeMillis() + " " + packageName + " " + actualLog;
                bufferedWriter.write(log);
                bufferedWriter.newLine();
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            }
        } catch (Throwable t) {
        } finally {
            // Closes the writer again in case a write threw before the close inside the try;
            // closing an already closed BufferedWriter has no effect.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (final IOException e) {
                }
            }
        }
    }

    /**
     * Same file lifecycle as writeToLogFile, but the line is written as given, with no timestamp
     * or package prefix.
     */
    public static void writeToTrackerFile(String actualLog) {
        BufferedWriter bufferedWriter = null;
        try {
            if (SdkConfig.getInstance().getContext() != null) {
                if (trackerLogFile == null) {
                    trackerLogFile = createTrackerLogFile(SdkConfig.getInstance().getContext());
                }
            }
            if (trackerLogFile != null) {
                bufferedWriter = new BufferedWriter(new FileWriter(trackerLogFile, true));
                bufferedWriter.write(actualLog);
                bufferedWriter.newLine();
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            }
        } catch (Throwable t) {
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (final IOException e) {
                }
            }
        }
    }
}
