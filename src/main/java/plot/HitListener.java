/*
 * Callback reporting each tile hit and each tile miss.
 */
package plot;

/**
 * Told of every hit and miss of a tile.
 */
public interface HitListener {
    void onHit();

    void onMiss();
}
