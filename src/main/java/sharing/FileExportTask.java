package sharing;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import utils.AppUtils;

/** Export hook (kind 29 shares from the viewer): puts the content URI of the copy in uris[0]. */
public final class FileExportTask implements AppUtils.SaveCallback {
    public final Context activity;
    public final int kind;
    public final Uri[] uris;

    public FileExportTask(Context activity, int kind, Uri[] uris) {
        this.activity = activity;
        this.kind = kind;
        this.uris = uris;
    }

    @Override
    public void onSaved(File copy) {
        if (copy != null) {
            uris[0] = CacheFileProvider.uriFor(activity, copy);
        }
    }
}
