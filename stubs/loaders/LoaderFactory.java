// Stand-in for Glide's ModelLoaderFactory: builds a model loader, using the multi-loader factory for nested loaders.
package loaders;

public interface LoaderFactory {
    Loader createModelLoader(MultiLoaderFactory factory);
}
