/*
 * Waits one second on its own thread, then calls stop() on the owning TrafficOrchestrator; onTap
 * starts it after a miss.
 */
package app.orchestrator;

public final class OrchestratorRunner implements Runnable {

    @Override
    public final void run() {
        try {
            Thread.sleep(1000L);
            owner.stop();
        } catch (InterruptedException e) {
            // An interrupt during the wait skips stop() and escapes run() as an unchecked throw of
            // the InterruptedException itself.
            throw sneakyThrow(e);
        }
    }

    public OrchestratorRunner(TrafficOrchestrator owner) {
        this.owner = owner;
    }

    public final TrafficOrchestrator owner;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
