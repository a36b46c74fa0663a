/*
 * Outcome of an operation: success and cancellation flags and a typed result.
 */
package tasks.listeners;

public interface Task<TResult> {

  boolean isSuccessful();

  boolean isCanceled();

  TResult getResult();
}
