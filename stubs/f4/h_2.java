// Stand-in for Firebase Remote Config's server exception: HTTP status, error code and message.
package f4;

public class h_2 extends Exception {
    public final int status;
    public final int code;

    public h_2(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
