// Stand-in for Firebase Sessions' SessionGenerator: a new random session id each call.
package session;

import java.util.UUID;

public class SessionProvider {
    public String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
