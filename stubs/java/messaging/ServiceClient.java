// Stand-in for Play services cloud messaging's Rpc client.
package messaging;

import android.os.Bundle;

import tasks.Task;

public interface ServiceClient {
    Task send(Bundle request);
}
