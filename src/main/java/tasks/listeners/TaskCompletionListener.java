/*
 * Completion callback keyed to the task's result type, unlike OnCompleteListener's raw Task.
 */
package tasks.listeners;

public interface TaskCompletionListener<TResult> {

  void onComplete(Task<TResult> task);
}
