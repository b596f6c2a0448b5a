// Stand-in for the UMP SDK's executor: runs update tasks on the main thread's queue.
package M2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class x_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
