// Stand-in for the ads library's mediation adapter: holds the loaded interstitial.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {

    public c.c.b.b.a.x.a_2 zzb;
}
