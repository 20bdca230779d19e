/*
 * Loads the messages of one feedback topic through FeedbackBusiness and keeps the last list that
 * arrived. Outcomes go to the base model's handler: 1 after a successful load, and 0 with the
 * error code and message on failure. Callers read getFeedbackList after the success signal,
 * because each load replaces the list instead of merging into it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.FeedbackMsgBean;
import com.tuya.smart.personal.base.model.IFeedbackListModel;

import java.util.ArrayList;

/**
 * Holds the messages of one topic (hdId, hdType); empty until the first load.
 */
public class FeedbackListModel extends BaseModel implements IFeedbackListModel {
    private final FeedbackBusiness business = new FeedbackBusiness();
    private final String hdId;
    private final int hdType;
    /**
     * Starts empty rather than null, so getFeedbackList before any load returns an empty list.
     */
    private ArrayList<FeedbackMsgBean> feedbackList = new ArrayList<>();

    public FeedbackListModel(Context context, SafeHandler handler, String hdId, int hdType) {
        super(context, handler);
        this.hdId = hdId;
        this.hdType = hdType;
    }

    @Override
    public void loadFeedbackList() {
        business.getFeedbackMsgs(hdId, hdType, new Business.ResultListener<ArrayList<FeedbackMsgBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackMsgBean> bizResult, String apiName) {
                resultError(0, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackMsgBean> bizResult, String apiName) {
                // Replaces the whole list, so a reload drops earlier items rather than appending
                // to them.
                feedbackList = bizResult;
                resultSuccess(1, null);
            }
        });
    }

    @Override
    public ArrayList<FeedbackMsgBean> getFeedbackList() {
        return feedbackList;
    }

    @Override
    public void onDestroy() {
        // Passes teardown on to the business object; call it when the screen goes away.
        business.onDestroy();
    }
}
