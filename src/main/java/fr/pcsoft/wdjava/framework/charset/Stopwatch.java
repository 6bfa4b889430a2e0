/*
 * Measures elapsed milliseconds. When paused is true, elapsedMillis is a start timestamp and the
 * watch counts. When paused is false, elapsedMillis holds a frozen duration.
 */
package fr.pcsoft.wdjava.framework.charset;

public class Stopwatch {
    private int id = 0 ;
    private long elapsedMillis = 0L ;
    private boolean paused = false ;

    public Stopwatch(int idStopwatch) {
        id = idStopwatch ;

    }
    public void resume() {
        // Freezes the current elapsed time as a duration.
        elapsedMillis = getElapsed() ;
        paused = false ;
    }

    public final int getId() {
        return id ;
    }

    public void start() {
        paused = true ;
        elapsedMillis = System.currentTimeMillis() ;
    }

    public void pause() {
        if ( paused == false) {
            paused = true ;
            // Back-dates the start by the frozen duration so counting continues from it.
            elapsedMillis = System.currentTimeMillis() - elapsedMillis ;
        }
    }

    /**
     * Reprend le chronomètre arrêté (resume() l'arrête sur le temps écoulé, pause() le relance).
     */
    public void restart() {
        pause();
    }

    public long getElapsed() {
        return paused ? System.currentTimeMillis() - elapsedMillis : elapsedMillis ;
    }
}
