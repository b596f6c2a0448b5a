// Stand-in for Google Mobile Ads' client registry: the process-wide ad utilities.
package adclient;

import adutil.AdUtilities;

public final class ClientRegistry {
    public static final AdUtilities utilities = new AdUtilities();
}
