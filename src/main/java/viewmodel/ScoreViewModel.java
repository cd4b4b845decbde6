/*
 * Holds the chosen mode and, for each mode, its current score and its highscore as LiveData, so
 * observers are told when a value changes. Being a ViewModel, the values outlive configuration
 * changes of their owner.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.PlayState;

/**
 * The chosen play mode and the current score and highscore of every mode, shared by the game's
 * screens. Classic scores are times in seconds, Float.MAX_VALUE meaning no time.
 */
public final class ScoreViewModel extends ViewModel {
    /**
     * Starts with no value, so observers receive nothing until a mode is set.
     */
    public final MutableLiveData<PlayState> playState = new MutableLiveData<>();

    /**
     * Classic values start at Float.MAX_VALUE, so any real time is lower than the starting value.
     */
    public final MutableLiveData<Float> classicScore = new MutableLiveData<>(Float.MAX_VALUE);
    public final MutableLiveData<Float> classicHighscore = new MutableLiveData<>(Float.MAX_VALUE);
    /**
     * The counting modes start at 0, so any positive count is higher than the starting value.
     */
    public final MutableLiveData<Integer> arcadeScore = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> arcadeHighscore = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> rainingScore = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> rainingHighscore = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> tiltScore = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> tiltHighscore = new MutableLiveData<>(0);
}
