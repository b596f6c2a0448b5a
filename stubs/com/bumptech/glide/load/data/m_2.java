// Stand-in for Glide's LocalUriFetcher: opens a content Uri through a ContentResolver (kind 1 a stream, others an AssetFileDescriptor).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens the Uri synchronously and returns the data, unlike Glide, whose fetchers take a priority
 * and a callback and hand the data to that callback.
 */
public class m_2 implements e_2 {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;
    public Closeable data;

    public m_2(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }

    @Override
    public Object loadData() throws IOException {
        data = kind == 1 ? resolver.openInputStream(uri) : resolver.openAssetFileDescriptor(uri, "r");
        if (data == null) {
            throw new FileNotFoundException("No data for " + uri);
        }
        return data;
    }

    @Override
    public void cleanup() {
        try {
            if (data != null) {
                data.close();
            }
        } catch (IOException ignored) {
        }
        data = null;
    }
}
