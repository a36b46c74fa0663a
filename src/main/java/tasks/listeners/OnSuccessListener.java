/*
 * Callback that receives a result of type T directly, not a Task.
 */
package tasks.listeners;

public interface OnSuccessListener<T> {

  void onSuccess(T result);
}
