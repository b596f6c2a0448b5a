// Stand-in for Glide's GlideException: why a load failed.
package C1;

public class w_2 extends Exception {

    public w_2(String message, Throwable cause) {
        super(message, cause);
    }
}
