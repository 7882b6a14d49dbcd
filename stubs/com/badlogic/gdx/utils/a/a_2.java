// Stand-in for libGDX's async.AsyncExecutor under its shrunk name (utils.a.a_2): runs tasks on a fixed thread pool.
package com.badlogic.gdx.utils.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class a_2 {
    private final ExecutorService executor;

    public a_2(int maxConcurrent) {
        executor = Executors.newFixedThreadPool(maxConcurrent, r -> {
            Thread t = new Thread(r, "AsyncExecutor");
            t.setDaemon(true);
            return t;
        });
    }

    /** submit */
    public <T> Future<T> a(c_2<T> task) { return executor.submit(task::d); }
}
