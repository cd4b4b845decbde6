/*
 * Builds a new SessionManager on every get() from the SessionStore its one supplier yields; any
 * other type throws ClassCastException.
 */
package app.di;

import app.stream.Supplier;

public final class SessionManagerFactory implements Supplier {
    public final Supplier provider;

    public SessionManagerFactory(Supplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new SessionManager((SessionStore)this.provider.get());
    }
}
