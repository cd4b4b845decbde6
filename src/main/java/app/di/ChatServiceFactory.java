package app.di;

import app.callinfo.CallInfo;
import app.processinfo.ProcessInfo;
import app.stream.AdHolder;
import app.stream.Lazy;
import app.stream.Supplier;

/**
 * Every get() calls get() on eight of the ten suppliers and returns a new ChatService. Constructor
 * arguments map to fields strictly by position.
 */
public final class ChatServiceFactory implements Supplier {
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

    public ChatServiceFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8, Supplier supplier9, Supplier supplier10) {
        this.sessionManagerProvider = supplier;
        this.callInfoProvider = supplier2;
        this.chatSessionProvider = supplier3;
        this.contactProvider = supplier4;
        this.settingsProvider = supplier5;
        this.cacheProvider = supplier6;
        this.dbProvider = supplier7;
        this.clockProvider = supplier8;
        this.analyticsProvider = supplier9;
        this.configProvider = supplier10;
    }

    @Override
    public final Object get() {
        Object sessionManager = this.sessionManagerProvider.get();
        // Call info and the clock are wrapped with AdHolder.lazy rather than resolved immediately.
        Lazy callInfoProvider = AdHolder.lazy(this.callInfoProvider);
        Object chatSessionProvider = this.chatSessionProvider.get();
        // Casts to ProcessInfo and CallInfo throw ClassCastException if the suppliers are wired
        // with other types.
        ProcessInfo contactProvider = (ProcessInfo) this.contactProvider.get();
        Object settingsProvider = this.settingsProvider.get();
        Object cacheProvider = this.cacheProvider.get();
        Object dbProvider = this.dbProvider.get();
        Lazy clockProvider = AdHolder.lazy(this.clockProvider);
        CallInfo analyticsProvider = (CallInfo) this.analyticsProvider.get();
        Object configProvider = this.configProvider.get();
        Object obj = ChatService.sentinel;
        // Only the session store, lazy call info, chat session and lazy clock reach ChatService,
        // in that argument order.
        SessionStore sessionStore = (SessionStore) sessionManager;
        ChatSession chatSession = (ChatSession) chatSessionProvider;
        SessionDao sessionDao = (SessionDao) settingsProvider;
        SettingsStore settingsStore = (SettingsStore) cacheProvider;
        ClockSource clockSource = (ClockSource) dbProvider;
        Notifier notifier = (Notifier) configProvider;
        return new ChatService(sessionStore, callInfoProvider, chatSession, clockProvider);
    }
}
