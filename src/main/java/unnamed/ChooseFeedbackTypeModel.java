/*
 * Model that loads the list of feedback types through its own FeedbackBusiness and reports the
 * outcome through BaseModel's resultError and resultSuccess. A failure is reported as result 1
 * with the server's error code and message. A success is reported as result 2 with the ArrayList
 * of FeedbackTypeViewBean. onDestroy passes destruction on to that business.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.FeedbackTypeViewBean;
import com.tuya.smart.personal.base.model.IChooseFeedbackTypeModel;

import java.util.ArrayList;

public class ChooseFeedbackTypeModel extends BaseModel implements IChooseFeedbackTypeModel {
    private final FeedbackBusiness business = new FeedbackBusiness();

    public ChooseFeedbackTypeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadFeedbackTypes() {
        // The list comes back only through this listener, since loadFeedbackTypes itself returns
        // nothing.
        business.getFeedbackTypes(new Business.ResultListener<ArrayList<FeedbackTypeViewBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackTypeViewBean> bizResult, String apiName) {
                resultError(1, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackTypeViewBean> bizResult, String apiName) {
                resultSuccess(2, bizResult);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
