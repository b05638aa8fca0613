// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: c() on failure, f() with the loaded ad.
package d2;

import S1.i_2;

public abstract class b_2 {
    public void c(i_2 error) {
    }

    public void f(Object ad) {
    }
}
