/*
 * Delivers a successful task's result to the dispatcher's success listener, on the dispatcher's
 * executor.
 */
package tasks.listeners;

public final class SuccessRunnable<TResult> implements Runnable {

  public final SuccessDispatcher<TResult> dispatcher;
  public final Task<TResult> task;

  public SuccessRunnable(SuccessDispatcher<TResult> dispatcher,
      Task<TResult> task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    // The listener is checked again under the lock, so a listener cleared after dispatch is never
    // called.
    synchronized (dispatcher.lock) {
      if (dispatcher.listener != null) {
        dispatcher.listener.onSuccess(task.getResult());
      }
    }
  }
}
