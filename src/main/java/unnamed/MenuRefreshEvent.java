package unnamed;

/**
 * Posted on the event bus to reload the personal centre's menu.
 */
public class MenuRefreshEvent {
}
