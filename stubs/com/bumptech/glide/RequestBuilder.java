// Stand-in for Glide's RequestBuilder: loads a File, an android_asset path or a drawable id into an ImageView at once and tells the listener.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import A1.a_2;
import C1.m_2;
import C1.w_2;
import R1.e_2;
import R1.f_2;
import S1.c_2;

public class RequestBuilder {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    public final Glide glide;
    public final RequestManager manager;
    public final Class<?> resourceClass;
    public final Context context;
    private Object model;
    private e_2 listener;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    // diskCacheStrategy: nothing is cached here
    public RequestBuilder d(m_2 strategy) {
        return this;
    }

    // apply(options): a load here is at once, so no option changes it
    public RequestBuilder a(f_2 options) {
        return this;
    }

    // listener
    public RequestBuilder y(e_2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Decodes and sets the drawable before returning, on the calling thread, unlike Glide, which
     * loads in the background and returns the target.
     */
    public void into(ImageView view) {
        c_2 target = new c_2(view);
        Drawable drawable = null;
        Exception cause = null;
        try {
            drawable = decode();
        } catch (Exception e) {
            cause = e;
        }
        if (drawable == null) {
            w_2 error = new w_2("Failed to load resource: " + model, cause);
            if (listener == null || !listener.onLoadFailed(error, model, target, true)) {
                view.setImageDrawable(null);
            }
            return;
        }
        if (listener == null || !listener.onResourceReady(drawable, model, target, a_2.LOCAL, true)) {
            view.setImageDrawable(drawable);
        }
    }

    private Drawable decode() throws Exception {
        if (model instanceof Integer) {
            return context.getDrawable((Integer) model);
        }
        if (model instanceof File) {
            return Drawable.createFromPath(((File) model).getPath());
        }
        if (model instanceof String && ((String) model).startsWith(ASSET_PREFIX)) {
            try (InputStream in = context.getAssets().open(((String) model).substring(ASSET_PREFIX.length()))) {
                return Drawable.createFromStream(in, (String) model);
            }
        }
        if (model instanceof String) {
            return Drawable.createFromPath((String) model);
        }
        // Any other model, such as a Uri or an http URL, fails here, though Glide can load both.
        return null;
    }
}
