// Stand-in for Google Mobile Ads' session source.
package session;

public class SessionSource {
}
