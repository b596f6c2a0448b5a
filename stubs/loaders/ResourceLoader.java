// Stand-in for Glide's ResourceLoader: opens a resource id as an AssetFileDescriptor, through the delegate when it has one.
package loaders;

import android.content.Context;

import java.io.IOException;

public class ResourceLoader implements Loader {
    public final Context context;
    public final Loader delegate;

    public ResourceLoader(Context context, Loader delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }

    @Override
    public Object open(Object model) throws IOException {
        if (delegate != null && delegate.handles(model)) {
            return delegate.open(model);
        }
        return context.getResources().openRawResourceFd((Integer) model);
    }
}
