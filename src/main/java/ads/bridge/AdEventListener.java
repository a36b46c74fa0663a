/*
 * Relays two callbacks to a listener: a and b each cast the stored listener to ae and pass it this
 * adapter, through methods a and g.
 */
package ads.bridge;

import c.c.b.b.g.a.ae;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdEventListener extends c.c.b.b.a.k {

    public final AbstractAdViewAdapter adapter;
    /**
     * This must be an ae instance, or both callbacks throw ClassCastException.
     */
    public final c.c.b.b.a.y.k listener;

    public AdEventListener(AbstractAdViewAdapter adapter, c.c.b.b.a.y.k listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a() {
        ((ae) listener).a(adapter);
    }

    @Override
    public final void b() {
        ((ae) listener).g(adapter);
    }
}
