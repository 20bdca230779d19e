/*
 * Lists the user's feedback conversations and navigates from them. loadTalks shows a loading
 * dialog and asks the model, which was built with mHandler. handleMessage shows the error for what
 * 1; for what 2 it keeps the list in talkList and passes it to the view. Tapping a conversation
 * opens the feedback list for its hdId and hdType, and openChooseType starts the type chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.ChooseFeedbackTypeActivity;
import com.tuya.smart.personal.base.activity.FeedbackListActivity;
import com.tuya.smart.personal.base.bean.FeedbackTalkBean;
import com.tuya.smart.personal.base.model.IFeedbackModel;
import com.tuya.smart.personal.base.model.IFeedbackView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.ArrayList;

public class FeedbackPresenter extends BasePresenter {

    private final Context context;
    private final IFeedbackModel model;
    private final IFeedbackView view;
    /**
     * Null until the first what 2 message; onTalkSelected indexes into it, so positions must come
     * from the list given to the view.
     */
    private ArrayList<FeedbackTalkBean> talkList;

    public FeedbackPresenter(Context context, IFeedbackView view) {
        this.context = context;
        this.view = view;
        model = new FeedbackModel(context, mHandler);
    }

    public void loadTalks() {
        LoadingDialogUtil.showLoadingRes(context, R.string.loading);
        model.loadFeedbackTalks();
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
                talkList = (ArrayList<FeedbackTalkBean>) ((Result) msg.obj).getObj();
                view.updateData(talkList);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    public void openChooseType() {
        Intent chooseType = new Intent(context, ChooseFeedbackTypeActivity.class);
        // Started for a result under request code 1001; no method in this class reads that result.
        ActivityUtils.startActivityForResult((Activity) context, chooseType, 1001, 0, false);
    }

    public void onTalkSelected(int position) {
        FeedbackTalkBean talkBean = talkList.get(position);
        Intent feedbackListIntent = new Intent(context, FeedbackListActivity.class);
        // FeedbackListPresenter reads these two extras from its intent to build its model.
        feedbackListIntent.putExtra("hdId", talkBean.getHdId());
        feedbackListIntent.putExtra("hdType", talkBean.getHdType());
        ActivityUtils.startActivity((Activity) context, feedbackListIntent, 0, false);
    }
}
