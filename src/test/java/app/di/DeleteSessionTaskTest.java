/*
 * Creates four sessions with statuses 2, 4, 5 and 6, each stored under its status as id and each
 * with a data/part directory, then runs DeleteSessionTask on each. Status 2 throws
 * SessionStateException and keeps its files. Status 4 loses only its data subdirectory, and
 * statuses 5 and 6 lose their whole session directory.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class DeleteSessionTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void refusesALiveSessionKeepsACompletedOnesDirectoryAndRemovesAFailedOrCancelledOne() {
        SessionStore store = new SessionStore(folder.getRoot());
        SessionDao dao = new SessionDao(store);
        for (int status : new int[] {2, 4, 5, 6}) {
            // Uses the same 3 and 100L that sessionDirectory is given below, so the task and the
            // test refer to the same directory.
            dao.sessions.put(status, new SessionRecord(new SessionEntry(status, "pack" + status, 100L), 3));
            // mkdirs returns true only when it created the path, which confirms that each tree
            // starts out fresh.
            assertTrue(new File(store.sessionDirectory("pack" + status, 3, 100L), "data/part").mkdirs());
        }

        try {
            new DeleteSessionTask(dao, 2).execute();
            // Reached only if execute returns without throwing.
            fail();
        } catch (SessionStateException e) {
            assertEquals("Could not safely delete session 2 because it is not in a terminal state.", e.getMessage());
        }
        assertTrue(new File(store.sessionDirectory("pack2", 3, 100L), "data").exists());

        new DeleteSessionTask(dao, 4).execute();
        assertFalse(new File(store.sessionDirectory("pack4", 3, 100L), "data").exists());
        // The session directory itself stays for status 4; only its data is removed.
        assertTrue(store.sessionDirectory("pack4", 3, 100L).exists());
        for (int status : new int[] {5, 6}) {
            new DeleteSessionTask(dao, status).execute();
            assertFalse(store.sessionDirectory("pack" + status, 3, 100L).exists());
        }
    }
}
