// Stand-in for Material's date picker calendar: s0 is the selector shown (1 day, 2 year), Q sets it.
package com.google.android.material.datepicker;

public class k_2 {
    public int s0 = 1;

    public void Q(int selector) {
        s0 = selector;
    }
}
