package app.buffers;

import options.LoadOptions;

import resource.RecyclableResource;

/**
 * Turns one loaded resource into another, e.g. a bitmap into its compressed bytes.
 */
public interface Transformer {
    RecyclableResource apply(RecyclableResource resource, LoadOptions options);
}
