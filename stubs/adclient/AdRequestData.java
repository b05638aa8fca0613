// Stand-in for Google Mobile Ads' AdRequest built from AdRequestBuilder.
package adclient;

public final class AdRequestData {
    public final AdRequestBuilder builder;

    public AdRequestData(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
