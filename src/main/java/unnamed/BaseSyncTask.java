package unnamed;

/**
 * A start-up step that the Application runs in order, on the main thread.
 */
public abstract class BaseSyncTask implements Runnable {
}
