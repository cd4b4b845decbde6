/*
 * Holds fragment_game's root LinearLayout and its two score TextViews. All fields are final and
 * set once in the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of fragment_game: scoreText is the score view, highscoreText the highscore view.
 */
public final class GameBinding {
    public final LinearLayout root;
    public final TextView scoreText;
    public final TextView highscoreText;

    public GameBinding(LinearLayout root, TextView scoreText, TextView highscoreText) {
        this.root = root;
        this.scoreText = scoreText;
        this.highscoreText = highscoreText;
    }
}
