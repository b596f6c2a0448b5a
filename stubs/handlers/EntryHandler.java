// Stand-in for Glide's registered encoder/decoder: the handler a registry entry gives for its type.
package handlers;

public interface EntryHandler {
}
