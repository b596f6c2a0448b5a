// Stand-in for Play services' Task: h() isSuccessful, e() getException, f() getResult.
package U2;

public abstract class h_2 {
    public abstract boolean h();

    public abstract Exception e();

    public abstract Object f();
}
