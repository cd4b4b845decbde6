/*
 * Plain holder of the chat service's dependencies, with no behaviour of its own. sessionStore and
 * chatSession are held as concrete objects, while callInfo and clock are Lazy wrappers.
 */
package app.di;

import app.stream.Lazy;

/**
 * Runs chat sessions; call info and the clock are resolved only when first needed.
 */
public final class ChatService {
    public final SessionStore sessionStore;
    public final Lazy callInfo;
    public final ChatSession chatSession;
    public final Lazy clock;

    public ChatService(SessionStore sessionStore, Lazy callInfo, ChatSession chatSession, Lazy clock) {
        this.sessionStore = sessionStore;
        this.callInfo = callInfo;
        this.chatSession = chatSession;
        this.clock = clock;
    }
}
