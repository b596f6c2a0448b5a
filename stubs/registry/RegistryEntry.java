// Stand-in for Glide's registry entry: a handler for one type and its subtypes.
package registry;

import handlers.EntryHandler;

public class RegistryEntry {
    public final Class type;
    public final EntryHandler handler;

    public RegistryEntry(Class type, EntryHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
