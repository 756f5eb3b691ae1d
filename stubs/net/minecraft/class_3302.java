// Stand-in for Minecraft 1.21.11: a resource reloader, its shared state and its barrier.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface class_3302 {
    CompletableFuture<Void> method_25931(class_11558 sharedState, Executor prepareExecutor, class_4045 barrier, Executor applyExecutor);

    record class_11558(class_3300 method_72361) {
    }

    interface class_4045 {
        <T> CompletableFuture<T> method_18352(T value);
    }
}
