// Stand-in for Google Analytics measurement's config request info.
package measurement;

public class RequestInfo {
}
