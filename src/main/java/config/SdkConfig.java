/*
 * Keeps one shared instance that holds the app's context and masked app id. StorageUtil reads the
 * context from it, and the logger tests set both values before calling Logger.init.
 */
package config;

import android.content.Context;

/**
 * Holds the settings that the app gives the SDK: its context and its masked app id.
 *
 */
public class SdkConfig {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final SdkConfig instance = new SdkConfig();

    /**
     * Stays null until setContext is called, and StorageUtil then reports that the permission is
     * not held.
     */
    private Context context;
    /**
     * Used as it is in the log file names.
     */
    private String maskedAppId;

    public static SdkConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getMaskedAppId() {
        return maskedAppId;
    }

    public void setMaskedAppId(String maskedAppId) {
        this.maskedAppId = maskedAppId;
    }
}
