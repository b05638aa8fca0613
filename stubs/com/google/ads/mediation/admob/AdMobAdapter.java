// Stand-in for the AdMob mediation adapter; only its class name is used, as the key of the request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
