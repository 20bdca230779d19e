/*
 * Each load runs one chain, and its results are posted through the model's handler. The scheme's
 * types go out first. Only after that success does it fetch the scheme record and then the gateway
 * info for those products. Failures after the first step are silent and leave gwMap as it was.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;
import com.tuya.smart.tuyaconfig.base.bean.GwInfoBean;
import com.tuya.smart.tuyaconfig.base.model.IDeviceTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device types of the category scheme (102, or 101 with the error), then the types the
 * user has set up (the scheme record) and which of their products are gateways (1).
 */
public class DeviceTypeModel extends BaseModel implements IDeviceTypeModel {
    private final DeviceBusiness business = new DeviceBusiness();
    /**
     * Replaced, not cleared, on each load, so a list fetched earlier keeps its old content; empty
     * until the first success.
     */
    private List<DeviceTypeBeanWrapper> typeList = new ArrayList<>();
    /**
     * Empty until the gateway map arrives, so hasActivatedGateway is false before then and after a
     * failed query.
     */
    private Map<String, GwInfoBean> gwMap = new HashMap<>();

    public DeviceTypeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadDeviceTypes() {
        business.queryCategoryScheme(new Business.ResultListener<ArrayList<DeviceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceTypeBean> bizResult, String apiName) {
                // On failure the gateway query does not run.
                resultError(101, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceTypeBean> bizResult, String apiName) {
                typeList = new ArrayList<>();
                for (DeviceTypeBean bean : bizResult) {
                    typeList.add(new DeviceTypeBeanWrapper(bean));
                }
                // 102 goes out before the gateway query starts, so the types can show while the
                // gateways are still unknown.
                resultSuccess(102, typeList);
                queryActivatedGateways();
            }
        });
    }

    private void queryActivatedGateways() {
        business.queryCategorySchemeRecord(new Business.ResultListener<ArrayList<DeviceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceTypeBean> bizResult, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceTypeBean> bizResult, String apiName) {
                List<String> pids = new ArrayList<>();
                for (DeviceTypeBean bean : bizResult) {
                    pids.add(bean.getPid());
                }
                // The ids of all recorded products are sent; any non-empty reply makes
                // hasActivatedGateway true.
                business.queryProductGwInfoMap(pids, new Business.ResultListener<Map<String, GwInfoBean>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Map<String, GwInfoBean> bizResult, String apiName) {
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Map<String, GwInfoBean> bizResult, String apiName) {
                        gwMap = bizResult;
                        resultSuccess(1, gwMap);
                    }
                });
            }
        });
    }

    @Override
    public List<DeviceTypeBeanWrapper> getDeviceTypeList() {
        return typeList;
    }

    @Override
    public boolean hasActivatedGateway() {
        return !gwMap.isEmpty();
    }

    @Override
    public boolean hasGatewayConfig() {
        // True when any loaded type has capability 4097; false for an empty or not yet loaded
        // list.
        for (DeviceTypeBeanWrapper wrapper : typeList) {
            if (wrapper.getTypeBean().getCapability() == 4097) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Passes destroy to the shared DeviceBusiness, which serves every request here.
        business.onDestroy();
    }
}
