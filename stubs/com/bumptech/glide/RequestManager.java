// Stand-in for Glide's RequestManager: starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Unlike Glide's manager, it tracks no requests and follows no lifecycle.
 */
public class RequestManager {
    public final Glide v;
    public final Context w;

    public RequestManager(Glide glide, Context context) {
        this.v = glide;
        this.w = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(v, this, Drawable.class, w).load(model);
    }
}
