/*
 * Separates final session statuses from the rest: isTerminal(5) is true, isTerminal(3) is false.
 */
package app.state;

/**
 * Session statuses: 4 completed, 5 failed and 6 cancelled are final; the others are still moving.
 */
public final class SessionStates {

    public static boolean isTerminal(int status) {
        return status == 4 || status == 5 || status == 6;
    }
}
