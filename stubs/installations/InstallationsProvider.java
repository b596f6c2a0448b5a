// Stand-in for Firebase Installations: the installation a session coordinator belongs to.
package installations;

public class InstallationsProvider {
}
