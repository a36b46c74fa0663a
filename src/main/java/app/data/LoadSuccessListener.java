package app.data;

import com.example.lpu.Main3Activity;

/**
 * Can be registered for callback a with a Void task; the handler returns without reading the task.
 */
public class LoadSuccessListener implements c.c.b.d.a.h.a_2<Void> {

    public LoadSuccessListener(Main3Activity.TaskLauncher launcher)
    {

    }

    @Override
    public void a(c.c.b.d.a.h.r<Void> task) {
    }
}
