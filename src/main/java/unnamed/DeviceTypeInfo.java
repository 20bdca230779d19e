package unnamed;

import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

/**
 * There are no setters, so both getters return null unless the fields are filled by reflection.
 */
public class DeviceTypeInfo {

    private String categoryCode;
    private DeviceTypeBeanWrapper typeWrapper;

    public DeviceTypeBeanWrapper getTypeWrapper() {
        return typeWrapper;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
