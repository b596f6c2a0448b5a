// Stand-in for Google Mobile Ads' AdRequest parcel: one ad request.
package adrequest;

public class AdRequestData {
}
