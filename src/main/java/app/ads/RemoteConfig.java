package app.ads;

import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;

/**
 * The remote config, one object read under seven names. Wherever it is set, all seven are set.
 */
public final class RemoteConfig {
    public static navratriAppStructureBase config;
    public static navratriAppStructureBase settings;
    public static navratriAppStructureBase appStructure;
    public static navratriAppStructureBase appSettings;
    public static navratriAppStructureBase data;
    public static navratriAppStructureBase defaultParams;
    public static navratriAppStructureBase current;

    /**
     * Gives an empty config under all seven names when none is set yet.
     */
    public static navratriAppStructureBase ensureLoaded() {
        if (config == null) {
            config = settings = appStructure = appSettings = data = defaultParams = current = new navratriAppStructureBase();
        }
        return config;
    }
}
