/*
 * Single-method task whose untyped result is left to the caller to interpret.
 */
package app.di;

/**
 * One step run against the session records.
 */
public interface SessionTask {
    Object execute();
}
