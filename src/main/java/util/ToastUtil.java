/*
 * Shows short on-screen messages, using a context that the caller supplies.
 */
package util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows the text in a short Toast.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
