/*
 * Activity hosting the tile game's fragments in game_container and acting as their GameListener.
 * onCreate loads the stored highscores into the ScoreViewModel, then shows the menu only on a
 * fresh start. onNavigate swaps screens. onStateChanged writes a mode's score to both the
 * ViewModel and SharedPreferences.
 */
package com.alrazo.lsaza.navratriview;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alrazo.lsaza.R;

import app.screens.DescriptionFragment;
import app.screens.GameFragment;
import app.screens.GameListener;
import app.screens.HighscoreFragment;
import app.screens.MenuFragment;
import model.GameScreen;
import model.PlayState;
import viewmodel.ScoreViewModel;

/**
 * Hosts the tile game's screens in one container and keeps the highscores, which are stored in
 * SharedPreferences and loaded at start.
 */
public class MainActivity extends AppCompatActivity implements GameListener {
    public ScoreViewModel vm;
    public SharedPreferences highscores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        vm = new ViewModelProvider(this).get(ScoreViewModel.class);
        highscores = getSharedPreferences("highscores", MODE_PRIVATE);
        // Classic is a float defaulting to Float.MAX_VALUE, while the other modes are ints
        // defaulting to 0, so an unplayed classic reads as the largest value.
        vm.classicHighscore.setValue(highscores.getFloat(PlayState.CLASSIC.name(), Float.MAX_VALUE));
        vm.arcadeHighscore.setValue(highscores.getInt(PlayState.ARCADE.name(), 0));
        vm.rainingHighscore.setValue(highscores.getInt(PlayState.RAINING.name(), 0));
        vm.tiltHighscore.setValue(highscores.getInt(PlayState.TILT.name(), 0));
        // After recreation the fragment manager restores the shown fragment, so navigating again
        // would add a second menu.
        if (savedInstanceState == null) onNavigate(GameScreen.MENU);
    }

    @Override
    public void onNavigate(GameScreen screen) {
        // Any screen other than MENU, DESCRIPTION or GAMEPLAY opens the highscore screen.
        Fragment fragment = screen == GameScreen.MENU ? new MenuFragment()
                : screen == GameScreen.DESCRIPTION ? new DescriptionFragment()
                : screen == GameScreen.GAMEPLAY ? new GameFragment() : new HighscoreFragment();
        // replace leaves one fragment in the container, and nothing is added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.game_container, fragment).commit();
    }

    /**
     * Stores the given highscore of a mode, whatever it was before.
     */
    @Override
    public void onStateChanged(Number score, PlayState state) {
        SharedPreferences.Editor editor = highscores.edit();
        switch (state) {
            case CLASSIC:
                // Classic keeps the full float. The other modes use intValue, which truncates, so
                // 12.9 becomes 12.
                vm.classicHighscore.setValue(score.floatValue());
                editor.putFloat(state.name(), score.floatValue());
                break;
            case ARCADE:
                vm.arcadeHighscore.setValue(score.intValue());
                break;
            case RAINING:
                vm.rainingHighscore.setValue(score.intValue());
                break;
            case TILT:
                vm.tiltHighscore.setValue(score.intValue());
                break;
        }
        // The three int modes are written here after the switch, under their enum name, which is
        // the same key onCreate reads.
        if (state != PlayState.CLASSIC) editor.putInt(state.name(), score.intValue());
        // apply writes in the background. The ViewModel already holds the new value.
        editor.apply();
    }
}
