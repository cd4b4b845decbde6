/*
 * Random picks from lists, using one shared Random.
 */
package collections;

import java.util.List;
import java.util.Random;

public final class CollectionHelpers {
    private static final Random random = new Random();

    /**
     * A random element of a non-empty list.
     */
    public static <T> T randomElement(List<T> list) {
        // An empty list makes nextInt(0) throw IllegalArgumentException.
        return list.get(random.nextInt(list.size()));
    }
}
