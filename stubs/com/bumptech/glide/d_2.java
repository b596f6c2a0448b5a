// Stand-in for Play services' Tasks.forResult (under this package name): a task already finished with the result.
package com.bumptech.glide;

import U2.h_2;
import U2.p_2;

public final class d_2 {
    public static h_2 q(Object result) {
        return new p_2(result, null);
    }
}
