/*
 * Serves files from the app's cache folder to other apps as read-only content URIs; uriFor builds
 * the URI that openFile later resolves. Only the URI's last path segment is used to find the file
 * again, so only files lying directly in the cache folder can be reached. Query, insert, delete
 * and update do nothing.
 */
package sharing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/** Lets other apps read files of the app's cache folder as content://PACKAGE.files/NAME. */
public final class CacheFileProvider extends ContentProvider {

    public static Uri uriFor(Context context, File file) {
        // Keeps only the file's name, so a file in a subfolder gets a URI that openFile will look
        // for directly in the cache folder.
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".files").appendPath(file.getName()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The MIME type is guessed from the name's extension; null when the extension is unknown.
        return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens read-only whatever mode is asked; a name with no file behind it throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
