// Stand-in for a Play services API client connected to its remote service.
package remote;

import api.ServiceClient;

public class RemoteClient extends ServiceClient {
    public RemoteClient(RemoteServiceProxy service) {
        super(service);
    }
}
