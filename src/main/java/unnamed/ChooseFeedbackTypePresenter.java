/*
 * Loads the feedback types and opens the message form for the one the user picks. loadTypes shows
 * a loading dialog and asks the model, which was built with mHandler. handleMessage shows the
 * error for what 1; for what 2 it stores the list and hands it to the view. onTypeSelected indexes
 * into that stored list, so it can only run after a what 2 message has arrived.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.AddFeedbackActivity;
import com.tuya.smart.personal.base.bean.FeedbackTypeViewBean;
import com.tuya.smart.personal.base.model.IChooseFeedbackTypeModel;
import com.tuya.smart.personal.base.model.IChooseFeedbackTypeView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.ArrayList;

public class ChooseFeedbackTypePresenter extends BasePresenter {
    private final Context context;
    private final IChooseFeedbackTypeView view;
    private final IChooseFeedbackTypeModel model;
    /**
     * Null until the first what 2 message, and replaced by each later one.
     */
    private ArrayList<FeedbackTypeViewBean> typeList;

    public ChooseFeedbackTypePresenter(Context context, IChooseFeedbackTypeView view) {
        this.context = context;
        this.view = view;
        model = new ChooseFeedbackTypeModel(context, mHandler);
    }

    public void loadTypes() {
        LoadingDialogUtil.showLoadingRes(context, R.string.loading);
        model.loadFeedbackTypes();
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
                typeList = (ArrayList<FeedbackTypeViewBean>) ((Result) msg.obj).getObj();
                view.updateData(typeList);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    public void onTypeSelected(int position) {
        FeedbackTypeViewBean typeViewBean = typeList.get(position);
        // Only entries of type 1 open the form; a tap on any other type does nothing.
        if (typeViewBean.getType() == 1) {
            Intent intent = new Intent(context, AddFeedbackActivity.class);
            // This extra makes AddFeedbackPresenter open the feedback list after sending instead
            // of returning a result.
            intent.putExtra("extra_from", "choose_feedback");
            intent.putExtra("hdType", typeViewBean.getHdType());
            intent.putExtra("hdId", typeViewBean.getHdId());
            ActivityUtils.startActivity((Activity) context, intent, 3, true);
        }
    }
}
