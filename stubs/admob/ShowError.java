// Stand-in for Google Mobile Ads' AdError given when a full-screen ad fails to show.
package admob;

public class ShowError {
}
