package com.tuya.smart.homepage.view.classic.adapter.nativedelegate;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.classic.R;
import com.tuya.smart.uispecs.component.flowLayout.FlowAdapter;

import unnamed.AppContextProvider;
import unnamed.ScreenUtils;
import unnamed.ViewVisibilityUtils;

/**
 * Flow layout adapter that shows device or group items two per row, each with name, status, icon,
 * a switch button and a button for its functions. The parent delegate sets three optional
 * listeners, and bindItem routes taps on the switch, on the function icon and on the item itself
 * to them. The view holder sizes each item to half the screen width and sets visibility, alpha and
 * images from the bean's online, group, switch and sub-item state.
 */
public class MultiDevFlowAdapter extends FlowAdapter {
    private LayoutInflater mInflater;
    private OnShowUsefulToolsListener mUsefulToolsListener;
    private OnSwitchClickListener mSwitchClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Computed once when the class loads, from the application context, so later changes in screen
     * width are not picked up.
     */
    private static final int screenWidth = ScreenUtils.getScreenWidth(AppContextProvider.getContext());
    private static final int itemGap = ScreenUtils.dp2px(AppContextProvider.getContext(), 40f);


    @Override
    public void onBindViewHolder(FlowAdapter.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a MultiDevViewHolder from
        // createItemView.
        bindItem((MultiDevViewHolder) holder, position);
    }

    @Override
    public FlowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createItemView(parent);
    }


    public MultiDevFlowAdapter(LayoutInflater inflater) {
        super();
        mInflater = inflater;
    }

    public MultiDevViewHolder createItemView(ViewGroup parentView) {
        View convertView = mInflater.inflate(R.layout.homepage_classic_flow_item_dev_mult, parentView, false);
        return new MultiDevViewHolder(convertView);
    }


    public void bindItem(final MultiDevViewHolder holder, int position) {
        final HomeItemUIBean item = mDataList.get(position);
        holder.update(item);
        // Listeners are set again on every bind, replacing those of any item the view showed
        // before, and each captures the item of this position.
        holder.mIvDevSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives it; with none set the tap is ignored.
                if (null != mSwitchClickListener) {
                    mSwitchClickListener.onSwitchClick(item);
                }
            }
        });
        holder.mIvFuncIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mUsefulToolsListener) {
                    mUsefulToolsListener.onShowUsefulTools(item);
                }
            }
        });
        holder.mRlMultiItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(item);
                }
            }
        });
    }

    static final class MultiDevViewHolder extends FlowAdapter.ViewHolder {
        private TextView mTvDevName;
        private TextView mTvDevStatus;
        private ImageView mIvDevIcon;
        private ImageView mIvGroupIcon;
        private ImageView mIvFuncIcon;
        private ImageView mIvDevSwitch;
        private RelativeLayout mRlMultiItem;

        private MultiDevViewHolder(View itemView) {
            super(itemView);
            mTvDevName = itemView.findViewById(R.id.tv_dev_name);
            mTvDevStatus = itemView.findViewById(R.id.tv_dev_status);
            mIvDevIcon = itemView.findViewById(R.id.iv_dev_icon);
            mIvGroupIcon = itemView.findViewById(R.id.iv_group_icon);
            mIvFuncIcon = itemView.findViewById(R.id.iv_func_icon);
            mIvDevSwitch = itemView.findViewById(R.id.iv_dev_switch);
            mRlMultiItem = itemView.findViewById(R.id.rl_multi_item);
            // two items per row
            ViewGroup.LayoutParams layoutParams = mRlMultiItem.getLayoutParams();
            // Two items fill the row minus the total gap; for example, a 1080 px screen and a 40
            // dp gap of 120 px give (1080 - 120) / 2 = 480 px per item.
            layoutParams.width = (screenWidth - itemGap) / 2;
            mRlMultiItem.setLayoutParams(layoutParams);
        }

        @Override
        protected void updateUI(Object data) {
            bindData((HomeItemUIBean) data);
        }

        protected void bindData(final HomeItemUIBean bean) {
            if (bean.isGroup()) {
                ViewVisibilityUtils.showView(mIvGroupIcon);
            } else {
                ViewVisibilityUtils.hideView(mIvGroupIcon);
            }
            if (bean.hasSubItems()) {
                ViewVisibilityUtils.showView(mIvFuncIcon);
            } else {
                ViewVisibilityUtils.hideView(mIvFuncIcon);
            }
            // The bordered, padded status background is used only when the bean asks for a strong
            // tip and the status text is non-empty; otherwise padding and background are reset,
            // because the view may be reused.
            if (bean.getItemMap().isStrongTipBg() && !TextUtils.isEmpty(bean.getStatusTip())) {
                // Reuses the 6 dp margin defined by NaFewStyleDevDelegate so both layouts pad
                // status text alike.
                mTvDevStatus.setPadding(NaFewStyleDevDelegate.smallMarginPx, 0, NaFewStyleDevDelegate.smallMarginPx, 0);
                mTvDevStatus.setBackgroundResource(R.drawable.homepage_bg_border);
            } else {
                mTvDevStatus.setPadding(0, 0, 0, 0);
                mTvDevStatus.setBackground(null);
            }

            // Offline devices are drawn at half opacity; groups always stay fully opaque.
            mRlMultiItem.setAlpha(bean.isOnline() || bean.isGroup() ? 1.0f : 0.5f);
            mTvDevName.setText(bean.getTitle());
            mTvDevStatus.setText(bean.getStatusTip());
            // Only a null URL falls back to the default icon; any other string, empty included,
            // goes through Uri.parse.
            if (bean.getIconUrl() == null) {
                mIvDevIcon.setImageResource(R.drawable.homepage_dev_default_icon);
            } else {
                Uri uri = Uri.parse(bean.getIconUrl());
                mIvDevIcon.setImageURI(uri);
            }
            // The switch is hidden when switch status is 0 or when the item is neither a group nor
            // online; for example an offline group with status 1 still shows it.
            mIvDevSwitch.setVisibility(bean.getSwitchStatus() == 0 || !(bean.isGroup() || bean.isOnline()) ? View.GONE : View.VISIBLE);
            // The "on" image needs status 1 and online, so a group that is not online shows "off"
            // even with status 1.
            mIvDevSwitch.setImageResource(bean.getSwitchStatus() == 1 && bean.isOnline() ? R.drawable.homepage_classic_multi_item_on : R.drawable.homepage_classic_multi_item_off);
            // This sets the final visibility of the function icon, adding the group-or-online
            // condition to the sub-item check made above.
            mIvFuncIcon.setVisibility(bean.hasSubItems() && (bean.isGroup() || bean.isOnline()) ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    protected int getItemAdjust() {
        return 0;
    }

    /**
     * Listener setters only store the reference; bound click handlers read the field at tap time.
     */
    public void setOnShowUsefulToolsListener(OnShowUsefulToolsListener l) {
        mUsefulToolsListener = l;
    }

    public void setOnSwitchClickListener(OnSwitchClickListener l) {
        mSwitchClickListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }


    public interface OnShowUsefulToolsListener {
        void onShowUsefulTools(HomeItemUIBean bean);
    }

    public interface OnSwitchClickListener {
        void onSwitchClick(HomeItemUIBean bean);
    }

    public interface OnItemClickListener {
        void onItemClick(HomeItemUIBean bean);
    }
}
