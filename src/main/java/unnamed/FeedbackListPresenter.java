/*
 * Shows the messages of one feedback thread, identified by hdId and hdType from the launching
 * intent, and opens the form to add to it. The model is built with those ids and mHandler. refresh
 * first shows whatever list the model already holds, then shows a loading dialog and requests a
 * reload. handleMessage uses what 0 for failure and what 1 for success, and on success it pulls
 * the list from the model again. A send from the add screen comes back through
 * handleActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.AddFeedbackActivity;
import com.tuya.smart.personal.base.model.IFeedbackListModel;
import com.tuya.smart.personal.base.model.IFeedbackListView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.utils.ActivityUtils;

public class FeedbackListPresenter extends BasePresenter {
    public static final String TAG = "bxl";
    private IFeedbackListModel model;

    /**
     * 与view层的连接
     */
    private Context context;
    private IFeedbackListView view;
    private String hdId;
    private int hdType;

    public FeedbackListPresenter(Context context, IFeedbackListView view) {
        this.context = context;
        this.view = view;
        hdId = ((Activity) context).getIntent().getStringExtra("hdId");
        // Unlike AddFeedbackPresenter, a missing hdType falls back to -1 here.
        hdType = ((Activity) context).getIntent().getIntExtra("hdType", -1);
        model = new FeedbackListModel(context, mHandler, hdId, hdType);
    }

    public void refresh(){
        // Pushing the cached list first keeps the screen filled while the reload runs.
        updateView();
        LoadingDialogUtil.showLoadingRes(context, R.string.loading);
        loadData();
    }

    /**
     * 发送加载数据的命令
     */
    private void loadData() {
        model.loadFeedbackList();
    }

    private void updateView() {
        // 将列表数据传送给view
        view.updateData(model.getFeedbackList());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LoadingDialogUtil.dismissLoading();
                // A failure dismisses the dialog and shows the error but leaves the displayed list
                // as it was.
                ToastUtils.showToast(context, ((Result) msg.obj).error);
                break;
            case 1:
                LoadingDialogUtil.dismissLoading();
                updateView();
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    /**
     * 打开添加反馈信息的界面
     */
    public void openAddFeedback() {
        Intent intent = new Intent(context, AddFeedbackActivity.class);
        intent.putExtra("hdId", hdId);
        intent.putExtra("hdType", hdType);
        // With this extra, AddFeedbackPresenter finishes with a result after sending rather than
        // opening another list, and that result comes back under request code 20001.
        intent.putExtra("extra_from", "from_feedback_list");
        ActivityUtils.startActivityForResult((Activity) context, intent, 20001, 3, false);
    }

    public void handleActivityResult(Intent data, int resultCode) {
        // Reloads only when the add screen (request code 20001) returned RESULT_OK with
        // feedback_qa_data true, which it does when the send returned a bean.
        if(resultCode == Activity.RESULT_OK){
            if(data.getBooleanExtra("feedback_qa_data", false)){
                // The reload shows no loading dialog of its own; the what 0 or what 1 reply still
                // calls dismissLoading.
                loadData();
            }
        }
    }
}
