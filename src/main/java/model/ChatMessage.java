/*
 * Immutable chat line that pairs a type code with its text; both are fixed at construction.
 */
package model;

/**
 * One line of the chat: a message the user sent or a scripted reply.
 */
public class ChatMessage {
    /**
     * These are the only two codes defined here. The constructor accepts any int without checking
     * it.
     */
    public static final int TYPE_MESSAGE_SEND = 1;
    public static final int TYPE_MESSAGE_RECEIVED = 2;

    private final int type;
    private final String message;

    public ChatMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
