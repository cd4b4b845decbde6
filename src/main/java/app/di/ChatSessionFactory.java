/*
 * Builds a ChatSession from nine injected suppliers each time get() is called. The constructor
 * only stores them. get() resolves the DAO, cache, settings, clock and notifier at once and reads
 * the context through getContext(). It hands the three directory suppliers over as lazy wrappers.
 */
package app.di;

import app.stream.DoubleCheck;
import app.stream.Supplier;

public final class ChatSessionFactory implements Supplier {
    public final Supplier contextSupplier;
    public final Supplier sessionDaoProvider;
    public final Supplier cacheProvider;
    public final Supplier sessionDirProvider;
    public final Supplier settingsProvider;
    public final Supplier clockProvider;
    public final Supplier chatDirProvider;
    public final Supplier messageDirProvider;
    public final Supplier notifierProvider;

    /**
     * All nine parameters are plain Supplier, so swapping two arguments still compiles. Because
     * get() reads each field at a fixed position in the ChatSession constructor call, a swap shows
     * up only at get() time, as a cast error or wrong wiring.
     */
    public ChatSessionFactory(Supplier contextSupplier, Supplier sessionDaoProvider, Supplier cacheProvider, Supplier sessionDirProvider, Supplier settingsProvider, Supplier clockProvider, Supplier chatDirProvider, Supplier messageDirProvider, Supplier notifierProvider) {
        this.contextSupplier = contextSupplier;
        this.sessionDaoProvider = sessionDaoProvider;
        this.cacheProvider = cacheProvider;
        this.sessionDirProvider = sessionDirProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.chatDirProvider = chatDirProvider;
        this.messageDirProvider = messageDirProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        // The context comes from getContext() rather than get(), so contextSupplier must be a
        // ContextSource. The three directory suppliers are wrapped with DoubleCheck.lazy instead of
        // resolved here.
        return new ChatSession(((ContextSource)this.contextSupplier).getContext(), (SessionDao)this.sessionDaoProvider.get(), (CacheStore)this.cacheProvider.get(), DoubleCheck.lazy(this.sessionDirProvider), (SettingsStore)this.settingsProvider.get(), (ClockSource)this.clockProvider.get(), DoubleCheck.lazy(this.chatDirProvider), DoubleCheck.lazy(this.messageDirProvider), (Notifier)this.notifierProvider.get());
    }
}
