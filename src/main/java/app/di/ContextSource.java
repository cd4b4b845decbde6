/*
 * Single-method interface that supplies a Context to whoever asks for one.
 */
package app.di;

import android.content.Context;

/**
 * Hands out the application context.
 */
public interface ContextSource {
    Context getContext();
}
