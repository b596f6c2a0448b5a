// Stand-in for Firebase Remote Config's cache client: c is the task of the cached configs (lock on the client).
package g4;

import U2.h_2;

public final class c_2 {
    public h_2 c;
}
