/*
 * Holds the ConfigType given to the constructor; it has no setter, so the value stays fixed after
 * construction.
 */
package unnamed;

/**
 *  选择配网类型事件
 */
public class ConfigTypeEvent {

    private ConfigType configType;

    public ConfigTypeEvent(ConfigType configType) {
        this.configType = configType;
    }

    public ConfigType getConfigType() {
        return configType;
    }
}
