// Stand-in for the UMP SDK's ConsentRequestParameters, built from the settings holder (flag: under age of consent, w: debug settings).
package B3;

import bindings.SlotHolder;

public final class c_2 {
    public final boolean underAgeOfConsent;
    public final b_2 debugSettings;

    public c_2(SlotHolder builder) {
        this.underAgeOfConsent = builder.flag;
        this.debugSettings = (b_2) builder.w;
    }
}
