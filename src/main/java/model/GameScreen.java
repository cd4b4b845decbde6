/*
 * Names the screens that a navigation callback can switch between.
 */
package model;

/**
 * The screens of the tile game that GameListener.onNavigate shows.
 */
public enum GameScreen {
    MENU,
    DESCRIPTION,
    GAMEPLAY,
    HIGHSCORE
}
