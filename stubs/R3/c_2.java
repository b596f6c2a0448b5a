// Stand-in for Firebase components' ComponentContainer: b(type) gives the instance registered for a type.
package R3;

public interface c_2 {
    Object b(Class type);
}
