/*
 * Reports whether the shared context holds the write-external-storage permission. It takes the
 * context from SdkConfig, so callers pass nothing, and it returns false before any context is set.
 */
package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import config.SdkConfig;

public class StorageUtil {

    /**
     * Checks the context that SdkConfig holds; false when it holds none.
     */
    public static boolean hasExternalStoragePermission() {
        Context context = SdkConfig.getInstance().getContext();
        return context != null && context.checkCallingOrSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
