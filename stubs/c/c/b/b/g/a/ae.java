// Stand-in for the ads library's mediation interstitial listener: records what it is told.
package c.c.b.b.g.a;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ae implements c.c.b.b.a.y.k {

    public final List<String> events = new ArrayList<>();
    public AbstractAdViewAdapter adapter;
    public c.c.b.b.a.l error;

    public void a(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
        events.add("closed");
    }

    public void g(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
        events.add("shown");
    }

    public void f(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
        events.add("loaded");
    }

    public void d(AbstractAdViewAdapter adapter, c.c.b.b.a.l error) {
        this.adapter = adapter;
        this.error = error;
        events.add("failed");
    }
}
