package unnamed;

/**
 * The message switch of the personal centre was turned on or off.
 */
public class ToggleEvent {
    private final boolean on;

    public ToggleEvent(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }
}
