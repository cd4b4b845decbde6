/*
 * Holds the fetched remote config in one static field shared by the whole process.
 */
package app.ads;

import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;

/**
 * The remote config that the splash screen fetched.
 */
public final class RemoteConfig {
    public static navratriAppStructureBase config;

    /**
     * Gives an empty config when none is set yet.
     */
    public static navratriAppStructureBase ensureLoaded() {
        // The fallback is stored, so later callers share the same object until a fetched config
        // replaces it.
        if (config == null) {
            config = new navratriAppStructureBase();
        }
        return config;
    }
}
