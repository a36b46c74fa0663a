/*
 * Checks that a success dispatcher and a completion dispatcher both pass their listener call to
 * the given executor, which here only queues runnables so the test decides when they run. Fake
 * tasks cover success, failure and cancellation.
 */
package tasks.listeners;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.*;

public class TasksListenersTest {

    static Task<String> task(boolean successful, boolean canceled, String result) {
        return new Task<String>() {
            public boolean isSuccessful() {
                return successful;
            }

            public boolean isCanceled() {
                return canceled;
            }

            public String getResult() {
                return result;
            }
        };
    }

    @Test
    public void eachDispatcherHandsOnItsOutcomeOnTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        Executor executor = queued::add;
        List<Object> heard = new ArrayList<>();
        SuccessDispatcher<String> onSuccess = new SuccessDispatcher<>(executor, heard::add);
        CompletionDispatcher<String> onComplete = new CompletionDispatcher<>(executor, heard::add);
        Task<String> succeeded = task(true, false, "done");
        Task<String> failed = task(false, false, null);
        Task<String> canceled = task(false, true, null);
        for (Task<String> task : Arrays.asList(succeeded, failed, canceled)) {
            onSuccess.onComplete(task);
            onComplete.onComplete(task);
        }
        assertTrue(heard.isEmpty());
        // Four are queued: one from the success dispatcher, for the succeeded task only, and one
        // per task from the completion dispatcher, in the order the expected list below shows.
        assertEquals(4, queued.size());
        queued.forEach(Runnable::run);
        assertEquals(Arrays.asList("done", succeeded, failed, canceled), heard);

        // A listener removed before its queued run hears nothing.
        onSuccess.onComplete(succeeded);
        onSuccess.listener = null;
        // Index 4 is the runnable queued by the call just above, so hearing nothing shows the
        // listener field is read when the run happens, not when it is queued.
        queued.get(4).run();
        assertEquals(4, heard.size());
    }
}
