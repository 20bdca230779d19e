package unnamed;

import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

/**
 * A chosen device type, posted on the SDK event bus with its category code.
 */
public class DeviceTypeInfo {

    private String categoryCode;
    private DeviceTypeBeanWrapper typeWrapper;

    public DeviceTypeInfo(String categoryCode, DeviceTypeBeanWrapper typeWrapper) {
        this.categoryCode = categoryCode;
        this.typeWrapper = typeWrapper;
    }

    public DeviceTypeBeanWrapper getTypeWrapper() {
        return typeWrapper;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
