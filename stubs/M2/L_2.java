// Stand-in for the UMP SDK's provider of the consent information.
package M2;

public final class L_2 {
    private final S_2 information;

    public L_2(S_2 information) {
        this.information = information;
    }

    public S_2 a() {
        return information;
    }
}
