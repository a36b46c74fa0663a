/*
 * Runs a CompletionRunnable on the given executor for each finished task, as long as a listener is
 * still set. The runnable gets this dispatcher, so it can reach the same public lock and listener
 * fields.
 */
package tasks.listeners;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionDispatcher<TResult>
    implements TaskCompletionListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  @GuardedBy("lock")
  public OnCompleteListener listener;

  public CompletionDispatcher(
      Executor executor, OnCompleteListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  // Every completed task is dispatched: successful, failed or canceled.
  @Override
  public final void onComplete(Task<TResult> task) {
    // Only the null check is held under the lock. The execute call happens after the lock is
    // released, so the executor is never invoked while the lock is held.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new CompletionRunnable(this, task));
  }
}
