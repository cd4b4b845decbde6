/*
 * Lists the four modes a game can be played in.
 */
package model;

/**
 * The four play modes of the tile game.
 */
public enum PlayState {
    CLASSIC,
    ARCADE,
    RAINING,
    TILT
}
