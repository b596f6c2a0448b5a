// Stand-in for the Play services remote-call interface: sends one request to a connected service and completes its task.
package remotecall;

public interface RemoteCall {
    void sendRequest(Object client, Object result);
}
