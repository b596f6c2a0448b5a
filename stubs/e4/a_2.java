// Stand-in for Firebase's LibraryVersion: a user-agent entry, name and value.
package e4;

public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
