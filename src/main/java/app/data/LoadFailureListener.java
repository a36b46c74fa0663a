/*
 * Can be registered for failure callback a with an Exception; a returns without acting on it.
 */
package app.data;

import com.example.lpu.Main3Activity;

public class LoadFailureListener implements c.c.b.d.a.h.b_2{

    public LoadFailureListener(Main3Activity.TaskLauncher launcher){

    }

    @Override
    public void a(Exception e) {

    }
}
