// Stand-in for Google Mobile Ads' session state.
package state;

import session.SessionSource;

public final class SessionState {
    public final SessionSource source;
    public final Object store;

    public SessionState(SessionSource source, Object store) {
        this.source = source;
        this.store = store;
    }
}
