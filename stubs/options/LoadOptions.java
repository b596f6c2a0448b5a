// Stand-in for an image loader's load options; passed through to transformers.
package options;

public final class LoadOptions {
}
