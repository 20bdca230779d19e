/*
 * Model that sends one feedback entry through its own FeedbackBusiness and reports the outcome
 * through BaseModel. A failure is reported as result 1 with the server's error code and message. A
 * success is reported as result 2 with the returned FeedbackMsgBean.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.FeedbackMsgBean;
import com.tuya.smart.personal.base.model.IAddFeedbackModel;

public class AddFeedbackModel extends BaseModel implements IAddFeedbackModel {
    private final FeedbackBusiness business = new FeedbackBusiness();

    public AddFeedbackModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void sendFeedback(String content, String contact, String hdId, int hdType) {
        // hdId and hdType go to the business unchanged. The outcome comes only through this
        // listener, since sendFeedback returns nothing.
        business.addFeedback(content, contact, hdId, hdType, new Business.ResultListener<FeedbackMsgBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, FeedbackMsgBean bizResult, String apiName) {
                resultError(1, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, FeedbackMsgBean bizResult, String apiName) {
                resultSuccess(2, bizResult);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Passes destruction on to the FeedbackBusiness this model created.
        business.onDestroy();
    }
}
