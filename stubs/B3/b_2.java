// Stand-in for the UMP SDK's ConsentDebugSettings.
package B3;

import java.util.List;

public final class b_2 {
    public final int debugGeography;
    public final List<String> testDeviceIds;

    public b_2(int debugGeography, List<String> testDeviceIds) {
        this.debugGeography = debugGeography;
        this.testDeviceIds = testDeviceIds;
    }
}
