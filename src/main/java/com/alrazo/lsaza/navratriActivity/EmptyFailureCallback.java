/*
 * Completion listener for a Void task that ignores the task result entirely.
 */
package com.alrazo.lsaza.navratriActivity;

import tasks.CompletionListener;
import tasks.TaskResult;

public final class EmptyFailureCallback implements CompletionListener<Void> {
    @Override
    public final void onComplete(TaskResult task) {
    }
}
