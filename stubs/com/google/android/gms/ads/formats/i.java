// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** A loaded native ad and its assets; since no ad loads, no instance is ever handed out. */
public abstract class i {

    /** Called with a loaded native ad. */
    public interface a_2 {
        void a(i ad);
    }

    /** An image asset. */
    public abstract static class b_2 {
        public abstract Drawable a();
    }

    public abstract String a();

    public abstract String c();

    public abstract b_2 d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract String i();

    public abstract void k();

    public abstract Object l();
}
