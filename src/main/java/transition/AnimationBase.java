package transition;

/**
 * One running state-change animation of an animated state-list drawable: started when the state
 * changes, stopped when it changes again. reverse() plays it backwards where isLooping() (it can
 * be reversed) says so; by default it cannot.
 */
public abstract class AnimationBase {

    public abstract void start();

    public abstract void stop();

    public void reverse() {
    }

    public boolean isLooping() {
        return false;
    }
}
