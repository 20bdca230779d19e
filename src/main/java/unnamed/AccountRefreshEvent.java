package unnamed;

/**
 * Posted on the event bus when the user's account should be fetched again.
 */
public class AccountRefreshEvent {
}
