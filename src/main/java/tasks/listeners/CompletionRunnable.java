/*
 * When run, hands task to the dispatcher's listener, checking and calling it under
 * dispatcher.lock; a listener that is null by then gets nothing.
 */
package tasks.listeners;

public final class CompletionRunnable<TResult> implements Runnable {

  public final CompletionDispatcher<TResult> dispatcher;
  public final Task<TResult> task;

  public CompletionRunnable(CompletionDispatcher<TResult> dispatcher,
      Task<TResult> task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (dispatcher.lock) {
      if (dispatcher.listener != null) {
        dispatcher.listener.onComplete(task);
      }
    }
  }
}
