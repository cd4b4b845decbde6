/*
 * Maps a session's name, version code and timestamp to nested directories under one root. It can
 * also delete a session's data folder with everything inside it.
 */
package app.di;

import java.io.File;

/**
 * Files of each session under root/name/versionCode/timestamp; the downloaded data is in its
 * "data" folder.
 */
public final class SessionStore {
    public final File root;

    public SessionStore(File root) {
        this.root = root;
    }

    public final File sessionDirectory(String name, int versionCode, long timestamp) {
        return new File(new File(new File(root, name), String.valueOf(versionCode)), String.valueOf(timestamp));
    }

    public final void deleteSessionData(String name, int versionCode, long timestamp) {
        deleteRecursively(new File(sessionDirectory(name, versionCode, timestamp), "data"));
    }

    /**
     * Children are deleted first, because File.delete fails on a non-empty directory. listFiles
     * returns null for a plain file, which ends the recursion.
     */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
