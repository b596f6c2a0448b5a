// Stand-in for a finished Play services Task holding a result or the exception it failed with.
package U2;

public class p_2 extends h_2 {
    private final Object result;
    private final Exception error;

    public p_2(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public boolean h() {
        return error == null;
    }

    @Override
    public Exception e() {
        return error;
    }

    @Override
    public Object f() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }
}
