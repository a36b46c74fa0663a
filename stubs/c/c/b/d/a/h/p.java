// Stand-in for the review library's task listener queue.
package c.c.b.d.a.h;

import java.util.ArrayList;
import java.util.List;

public class p<T> {
    public final List<m<T>> entries = new ArrayList<>();

    public void a(m<T> entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    // Delivers each queued entry once, then drops it.
    public void b(r<T> task) {
        List<m<T>> taken;
        synchronized (entries) {
            taken = new ArrayList<>(entries);
            entries.clear();
        }
        for (m<T> entry : taken)
            entry.a(task);
    }
}
