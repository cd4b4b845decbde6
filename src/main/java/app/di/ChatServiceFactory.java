/*
 * Builds a ChatService from injected suppliers. The constructor only stores the ten suppliers, and
 * get() does all the work. Each call resolves most of the suppliers at once and wraps two of them
 * in DoubleCheck.lazy so they resolve later. It then passes four values to the ChatService
 * constructor. Each get() returns a new ChatService; any state shared between calls lives in the
 * suppliers themselves.
 */
package app.di;

import app.callinfo.CallInfo;
import app.processinfo.ProcessInfo;
import app.stream.DoubleCheck;
import app.stream.Lazy;
import app.stream.Supplier;

public final class ChatServiceFactory implements Supplier {
    /**
     * The constructor stores each of the ten suppliers unchanged, and only get() reads them.
     */
    public final Supplier sessionManagerProvider;
    public final Supplier callInfoProvider;
    public final Supplier chatSessionProvider;
    public final Supplier contactProvider;
    public final Supplier settingsProvider;
    public final Supplier cacheProvider;
    public final Supplier dbProvider;
    public final Supplier clockProvider;
    public final Supplier analyticsProvider;
    public final Supplier configProvider;

    public ChatServiceFactory(Supplier sessionManagerProvider, Supplier callInfoProvider, Supplier chatSessionProvider, Supplier contactProvider, Supplier settingsProvider, Supplier cacheProvider, Supplier dbProvider, Supplier clockProvider, Supplier analyticsProvider, Supplier configProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.callInfoProvider = callInfoProvider;
        this.chatSessionProvider = chatSessionProvider;
        this.contactProvider = contactProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.dbProvider = dbProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each eager supplier is resolved again on every get() call, so any work or side effect
        // inside a supplier repeats per ChatService built.
        Object sessionManager = this.sessionManagerProvider.get();
        // Call info and the clock are wrapped with DoubleCheck.lazy rather than resolved at once.
        Lazy callInfoProvider = DoubleCheck.lazy(this.callInfoProvider);
        Object chatSessionProvider = this.chatSessionProvider.get();
        ProcessInfo contactProvider = (ProcessInfo) this.contactProvider.get();
        Object settingsProvider = this.settingsProvider.get();
        Object cacheProvider = this.cacheProvider.get();
        Object dbProvider = this.dbProvider.get();
        Lazy clockProvider = DoubleCheck.lazy(this.clockProvider);
        CallInfo analyticsProvider = (CallInfo) this.analyticsProvider.get();
        Object configProvider = this.configProvider.get();
        // The casts run after every eager supplier has resolved. A supplier that yields another
        // type throws ClassCastException here, after all the get() calls above have already run.
        SessionStore sessionStore = (SessionStore) sessionManager;
        ChatSession chatSession = (ChatSession) chatSessionProvider;
        SessionDao sessionDao = (SessionDao) settingsProvider;
        SettingsStore settingsStore = (SettingsStore) cacheProvider;
        ClockSource clockSource = (ClockSource) dbProvider;
        Notifier notifier = (Notifier) configProvider;
        // Parameter order is session store, lazy call info, chat session, lazy clock; the two Lazy
        // values are passed unresolved.
        return new ChatService(sessionStore, callInfoProvider, chatSession, clockProvider);
    }
}
