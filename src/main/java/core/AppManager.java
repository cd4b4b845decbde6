/*
 * Has one public static field as its whole state, and nothing in it sets that field.
 */
package core;

/**
 * Process-wide holder that the splash screen creates once before it builds the config request.
 */
public final class AppManager {
    public static AppManager instance;
}
