package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of fragment_game. tvScore and scoreText are the score view, tvNumber and highscoreText
 * the highscore view.
 */
public final class GameBinding {
    public final LinearLayout root;
    public final TextView tvScore;
    public final TextView scoreText;
    public final TextView tvNumber;
    public final TextView highscoreText;

    public GameBinding(LinearLayout root, TextView tvScore, TextView tvNumber) {
        this.root = root;
        this.tvScore = this.scoreText = tvScore;
        this.tvNumber = this.highscoreText = tvNumber;
    }
}
