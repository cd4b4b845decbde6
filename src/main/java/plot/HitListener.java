package plot;

/**
 * Told of every hit and miss of a tile.
 */
public interface Axis {
    void onHit();

    void onMiss();
}
