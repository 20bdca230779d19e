/*
 * Loads, pages and deletes messages and opens their pictures or videos. Load and delete calls show
 * a loading dialog and go to the model, which was built with mHandler, and every case in
 * handleMessage dismisses that dialog. Cases 1 and 3 show the Result's error. Cases 2 and 4
 * replace the view's data with the model's full list, and case 5 updates the total count and
 * appends the model's next page. Media clicks build a VideoActivity intent with the matching
 * MediaType and let the view start it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.message.VideoActivity;
import com.tuya.smart.personal.base.bean.MediaType;
import com.tuya.smart.personal.base.model.IMessageModel;
import com.tuya.smart.personal.base.model.IMessageView;
import com.tuyasmart.stencil.R;

import java.util.List;

public class MessagePresenter extends BasePresenter {

    private final Context context;
    private final IMessageModel model;
    private final IMessageView view;

    public MessagePresenter(Context context, IMessageView view) {
        this.context = context;
        this.view = view;
        model = new MessageModel(context, mHandler);
    }

    public void loadMessages() {
        LoadingDialogUtil.showLoadingRes(context, R.string.loading);
        model.loadMessages();      //加载第一次信息
    }

    public void onPicClick(String messageId, String url) {
        L.d("MessagePresenter", "onPicClick id " + messageId + " url " + url);
        // The message id is only logged; the intent is built from the url and the media type
        // alone.
        view.gotoActivity(VideoActivity.getVideoActivity(url, MediaType.PIC, context));
    }

    public void onVideoClick(String messageId, String url) {
        L.d("MessagePresenter", "onVideoClick id " + messageId + " url " + url);
        view.gotoActivity(VideoActivity.getVideoActivity(url, MediaType.VIDEO, context));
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
                view.updateData(model.getMessages());
                break;
            case 3:
                LoadingDialogUtil.dismissLoading();
                ToastUtils.showToast(context, ((Result) msg.obj).getError());
                break;
            case 4:
                LoadingDialogUtil.dismissLoading();
                view.updateData(model.getMessages());
                break;
            case 5:
                LoadingDialogUtil.dismissLoading();
                // Case 5 expects Result.obj to hold an Integer total, while the new items
                // themselves are read from the model, not from the message.
                int totalCount = (Integer) ((Result) msg.obj).obj;
                view.upTotalCount(totalCount);
                view.addData(model.getMoreMessages());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        model.onDestroy();
    }

    public void deleteMessages(List<String> messageIds) {
        LoadingDialogUtil.showLoadingRes(context, R.string.loading);
        // The dialog shown here is dismissed by whichever handleMessage case the model answers
        // with.
        model.deleteMessages(messageIds);
    }
}
