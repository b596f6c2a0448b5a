// Stand-in for Google Mobile Ads' client utilities held by the client registry.
package adutil;

public final class AdUtilities {
}
