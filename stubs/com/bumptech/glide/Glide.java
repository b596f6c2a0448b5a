// Stand-in for Glide: image loads happen at once on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static final Glide instance = new Glide();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(instance, context);
    }
}
