/*
 * Wraps one Provider in a final field set at construction.
 */
package ads;

import provider.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
