/*
 * Plain dependency holder for one chat session, with no logic of its own; every field is final and
 * fixed at construction. sessionDir, chatDir and messageDir arrive as Lazy wrappers, while the
 * context, SessionDao, cache, settings, clock and notifier are held directly. Here clock is a
 * ClockSource, not the Lazy that ChatService holds.
 */
package app.di;

import android.content.Context;

import app.stream.Lazy;

/**
 * One chat session with what it needs; its directories are resolved only when first needed.
 */
public final class ChatSession {
    public final Context context;
    public final SessionDao sessionDao;
    public final CacheStore cache;
    public final Lazy sessionDir;
    public final SettingsStore settings;
    public final ClockSource clock;
    public final Lazy chatDir;
    public final Lazy messageDir;
    public final Notifier notifier;

    public ChatSession(Context context, SessionDao sessionDao, CacheStore cache, Lazy sessionDir, SettingsStore settings, ClockSource clock, Lazy chatDir, Lazy messageDir, Notifier notifier) {
        this.context = context;
        this.sessionDao = sessionDao;
        this.cache = cache;
        this.sessionDir = sessionDir;
        this.settings = settings;
        this.clock = clock;
        this.chatDir = chatDir;
        this.messageDir = messageDir;
        this.notifier = notifier;
    }
}
