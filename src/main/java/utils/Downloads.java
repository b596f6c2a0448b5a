package utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The viewer's download folder and the action a confirm dialog runs on "Yes". */
public final class Downloads {
    // Run by ConfirmClickListener(1) when the user confirms; set just before the dialog can be answered.
    public static Runnable confirmAction;

    // Folder the viewer saves copies to and the downloaded list shows.
    public static String folder(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
    }
}
