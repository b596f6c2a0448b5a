// Stand-in for Play services' client of a bound service: gives the proxy of the connected service.
package api;

public class ServiceClient {
    private final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
