/*
 * Callback that is given a finished Task, typed as the raw Task.
 */
package tasks.listeners;

public interface OnCompleteListener {

  void onComplete(Task task);
}
