/*
 * Sends a task to a SuccessRunnable on the executor, but only when the task succeeded and a
 * listener is still set. Every other outcome ends here without dispatching.
 */
package tasks.listeners;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class SuccessDispatcher<TResult>
    implements TaskCompletionListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  @GuardedBy("lock")
  public OnSuccessListener<? super TResult> listener;

  public SuccessDispatcher(Executor executor,
      OnSuccessListener<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // The success test comes before the lock, so unsuccessful tasks return without taking the lock
    // at all.
    if (!task.isSuccessful()) {
      return;
    }
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new SuccessRunnable(this, task));
  }
}
