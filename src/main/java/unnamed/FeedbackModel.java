/*
 * Fetches the user's feedback topics and passes them straight to the presenter through the base
 * model's handler. Code 2 carries the topic list on success, and code 1 carries the error code and
 * message on failure. Nothing is cached, so each loadFeedbackTalks call is a fresh request.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.FeedbackTalkBean;
import com.tuya.smart.personal.base.model.IFeedbackModel;

import java.util.ArrayList;

public class FeedbackModel extends BaseModel implements IFeedbackModel {
    private final FeedbackBusiness business = new FeedbackBusiness();

    public FeedbackModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadFeedbackTalks() {
        business.getFeedbackTalks(new Business.ResultListener<ArrayList<FeedbackTalkBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackTalkBean> bizResult, String apiName) {
                resultError(1, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackTalkBean> bizResult, String apiName) {
                resultSuccess(2, bizResult);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Passes teardown on to the business object; call it from the presenter's own teardown.
        business.onDestroy();
    }
}
