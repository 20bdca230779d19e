/*
 * Wraps four cloud calls for user feedback. Each one builds ApiParams with an api name and version
 * "1.0", marks the request as needing a logged-in session, adds its post data and hands it to the
 * inherited async helpers, which report back through the given listener. The three list calls
 * parse an array of the given bean type, while addFeedback parses a single message.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.FeedbackMsgBean;
import com.tuya.smart.personal.base.bean.FeedbackTalkBean;
import com.tuya.smart.personal.base.bean.FeedbackTypeViewBean;

import java.util.ArrayList;

/**
 * The feedback apis: the user's topics, the types to choose from, one topic's messages and a new
 * message.
 */
public class FeedbackBusiness extends Business {

    public void getFeedbackTalks(ResultListener<ArrayList<FeedbackTalkBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.feedback.talk.list", "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, FeedbackTalkBean.class, listener);
    }

    public void getFeedbackTypes(ResultListener<ArrayList<FeedbackTypeViewBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.feedback.type.list", "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, FeedbackTypeViewBean.class, listener);
    }

    /**
     * hdId and hdType name the topic whose messages are listed, and addFeedback sends the same
     * pair to post into that topic.
     */
    public void getFeedbackMsgs(String hdId, int hdType, ResultListener<ArrayList<FeedbackMsgBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.feedback.msg.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        asyncArrayList(apiParams, FeedbackMsgBean.class, listener);
    }

    public void addFeedback(String content, String contact, String hdId, int hdType, ResultListener<FeedbackMsgBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.feedback.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("content", content);
        apiParams.putPostData("contact", contact);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        // Uses asyncRequest rather than asyncArrayList because the reply is read as one
        // FeedbackMsgBean.
        asyncRequest(apiParams, FeedbackMsgBean.class, listener);
    }
}
