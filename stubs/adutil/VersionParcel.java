// Stand-in for Google Mobile Ads' VersionInfoParcel: the SDK version an ad component was built with.
package adutil;

public final class VersionParcel {
}
