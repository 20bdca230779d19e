/*
 * Validates and submits one feedback message, then decides where the user goes next.
 * submitFeedback reads the text and contact from the view, checks the length and hands valid input
 * to the model, which was built with mHandler. handleMessage treats what 1 as failure and shows
 * the error, and treats what 2 as success. On success, handleFeedbackSent checks the launching
 * intent's extra_from: coming from the type chooser it opens the feedback list for the same hdId
 * and hdType, otherwise it returns RESULT_OK to the caller and closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.FeedbackListActivity;
import com.tuya.smart.personal.base.bean.FeedbackMsgBean;
import com.tuya.smart.personal.base.model.IAddFeedbackModel;
import com.tuya.smart.personal.base.model.IAddFeedbackView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.utils.ActivityUtils;

public class AddFeedbackPresenter extends BasePresenter {
    /**
     * Inclusive upper bound on message length, also given to the view through getMaxLength.
     */
    private static final int FEEDBACK_MAX_LENGTH = 300;

    private final Context context;
    private final IAddFeedbackView view;
    private final IAddFeedbackModel model;
    private String hdId;
    private int hdType;

    public AddFeedbackPresenter(Context context, IAddFeedbackView view) {
        this.context = context;
        this.view = view;
        model = new AddFeedbackModel(context, mHandler);
        // hdId and hdType come from the launching intent, with hdType falling back to 0 when
        // absent; both are passed unchanged to the model and to the list screen.
        hdId = ((Activity) context).getIntent().getStringExtra("hdId");
        hdType = ((Activity) context).getIntent().getIntExtra("hdType", 0);
    }

    // 提交反馈
    public void submitFeedback() {
        String strContent = view.getFeedbackMessage();
        String strContact = view.getFeedbackContact();
        L.d("AddFeedbackPresenter", "send feedback:" + strContent + "  " + strContact);
        // A missing contact is sent as an empty string, so only the message text is required.
        if (strContact == null) {
            strContact = "";
        }
        // The checks run in order: 301 characters gives the out-of-range notice, 0 gives the empty
        // notice, and only 1 to 300 characters reach the model.
        if (strContent.length() > FEEDBACK_MAX_LENGTH) {
            ToastUtils.showNoticeRes(context, R.string.feedback_out_of_range);
        } else if (strContent.length() == 0) {
            ToastUtils.showNoticeRes(context, R.string.feaadback_is_null);
        } else {
            LoadingDialogUtil.showLoading(context, context.getString(R.string.feed_back_submiting));
            model.sendFeedback(strContent, strContact, hdId, hdType);
        }
    }

    private void handleFeedbackSent(FeedbackMsgBean msgBean) {
        Intent intent = ((Activity) context).getIntent();
        // "choose_feedback" is the value ChooseFeedbackTypePresenter sets; FeedbackListPresenter
        // sets "from_feedback_list", which takes the else branch.
        if (intent.getStringExtra("extra_from").equals("choose_feedback")) {
            Intent feedbackListIntent = new Intent(context, FeedbackListActivity.class);
            feedbackListIntent.putExtra("hdId", hdId);
            feedbackListIntent.putExtra("hdType", hdType);
            ActivityUtils.startActivity((Activity) context, feedbackListIntent, 0, true);
        } else {
            // The flag is true only when the success result carried a bean, and
            // FeedbackListPresenter reloads its list only when it reads true.
            intent.putExtra("feedback_qa_data", msgBean != null);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoadingDialogUtil.dismissLoading();
                ToastUtils.showToast(context, ((Result) msg.obj).getError());
                break;
            case 2:
                LoadingDialogUtil.dismissLoading();
                ToastUtils.showToastRes(context, R.string.feedback_success_result);
                handleFeedbackSent((FeedbackMsgBean) ((Result) msg.obj).getObj());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    public int getMaxLength() {
        return FEEDBACK_MAX_LENGTH;
    }
}
