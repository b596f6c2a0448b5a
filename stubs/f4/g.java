// Stand-in for Firebase Remote Config's throttled-fetch exception.
package f4;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
