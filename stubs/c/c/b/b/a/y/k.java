// Stand-in for the ads library's mediation interstitial listener (marker).
package c.c.b.b.a.y;

public interface k {
}
