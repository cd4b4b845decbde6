/*
 * Receives the end of a run, the shapes to draw for each frame, and a request to show the result.
 */
package screens;

import java.util.ArrayList;

import chart.Shape;

/**
 * What TrafficOrchestrator reports to: the end of a run, each frame, and the result.
 */
public interface GameScreen {
    void endGame();

    void render(ArrayList<Shape> shapes);

    void showResult();
}
