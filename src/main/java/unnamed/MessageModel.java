/*
 * Keeps the loaded messages in one growing list. Each loadMessages call asks for the next page
 * starting at an offset equal to the list's size, derives date, day and time from each message's
 * dateTime, appends the page, and also keeps that page on its own as moreMessages. deleteMessages
 * sends the chosen ids joined by commas and, on success, drops those ids from the list. Because
 * the offset comes from the list size, a deletion lowers the next offset.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.model.IMessageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the messages page by page and deletes chosen ones. Replies reach the presenter as handler
 * messages: 1 load failed, 3 delete failed, 4 deleted (list changed), 5 a page arrived (total count).
 */
public class MessageModel extends BaseModel implements IMessageModel {
    private static final int PAGE_SIZE = 10;

    private final Business business = new Business();
    private final List<MessageBean> messages = new ArrayList<>();
    private List<MessageBean> moreMessages = new ArrayList<>();

    public MessageModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadMessages() {
        ApiParams params = new ApiParams("tuya.m.msg.list", "1.0");
        params.setSessionRequire(true);
        // Example: after two full pages messages.size() is 20, so the next request asks for items
        // 20 to 29.
        params.putPostData("offset", messages.size());
        params.putPostData("limit", PAGE_SIZE);
        business.asyncRequest(params, JSONObject.class, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject result, String apiName) {
                resultError(1, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject result, String apiName) {
                List<MessageBean> page = result.getJSONArray("datas").toJavaList(MessageBean.class);
                for (MessageBean bean : page) {
                    String dateTime = bean.getDateTime();
                    // Positions follow "yyyy-MM-dd HH:mm:ss": 0–10 is the date, 8–10 the day
                    // (parsed so "05" becomes "5"), and 11–16 the hour and minute. A null or
                    // shorter dateTime throws here.
                    bean.setDate(dateTime.substring(0, 10));
                    bean.setDay(String.valueOf(Integer.parseInt(dateTime.substring(8, 10))));
                    bean.setTime(dateTime.substring(11, 16));
                }
                // Holds only the newest page, while messages holds every page loaded so far.
                moreMessages = page;
                messages.addAll(page);
                resultSuccess(5, result.getIntValue("totalCount"));
            }
        });
    }

    @Override
    public List<MessageBean> getMessages() {
        return messages;
    }

    @Override
    public List<MessageBean> getMoreMessages() {
        return moreMessages;
    }

    @Override
    public void deleteMessages(final List<String> messageIds) {
        ApiParams params = new ApiParams("tuya.m.msg.remove", "1.0");
        params.setSessionRequire(true);
        // Example: ids "a" and "b" are sent as "a,b".
        params.putPostData("ids", TextUtils.join(",", messageIds));
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                resultError(3, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                Iterator<MessageBean> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    // Runs only after the server confirms, removing the requested ids from the
                    // local list; an id that is not in the list is simply not found.
                    if (messageIds.contains(iterator.next().getId())) {
                        iterator.remove();
                    }
                }
                resultSuccess(4, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
