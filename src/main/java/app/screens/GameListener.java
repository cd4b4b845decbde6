/*
 * Implemented by the host activity; DescriptionFragment calls onNavigate with GameScreen.MENU or
 * GAMEPLAY.
 */
package app.screens;

import model.GameScreen;
import model.PlayState;

public interface GameListener {
    void onNavigate(GameScreen screen);

    void onStateChanged(Number score, PlayState state);
}
