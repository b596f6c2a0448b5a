// Stand-in for Firebase components' ComponentFactory: builds a component from the container.
package R3;

public interface e_2 {
    Object create(c_2 container);
}
