/*
 * Renders a settings-style menu of MenuBean rows in a ListView-style list, where each row is a
 * divider, an image-menu divider start, or a titled item with an optional icon, subtitle or
 * switch. getView resets every optional view on the recycled row and then turns on only what the
 * item needs. A shared divider flag carries over from one getView call to the next. Child views
 * come from ViewFinder, which caches lookups in the row's tag. Switch changes go to one listener
 * set with setSwitchCheckedChangeListener, and subtitleShowOperate adds badge and arrow drawables
 * for items that have a URI.
 */
package com.tuya.smart.personal.base.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * When built from a non-null list, that same list object is held, so setData and later changes
     * by the caller act on it directly.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    /**
     * Divider state carried between getView calls: it is set or flipped while rows bind, so what a
     * row shows depends on the order in which the list asks for rows, not only on its position.
     */
    private boolean isDividerOpen = false;
    /**
     * Only read for a non-divider row at position 0 that is bound while isDividerOpen is true; in
     * that case the flag stays true.
     */
    private boolean firstDividerShow = true;
    private static final String TAG = "MenuListAdapter";

    /**
     * -1 means no title color was set, so titles keep the color from the layout.
     */
    private int mTitleColor = -1;
    private CompoundButton.OnCheckedChangeListener mSwitchListener = null;

    public MenuListAdapter(Context mContext, ArrayList<MenuBean> menu) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.menuBeans = menu == null ? new ArrayList<MenuBean>() : menu;
        this.isDividerOpen = false;
    }

    public void setTitleColor(int color) {
        this.mTitleColor = color;
    }

    public void setDividerOpen(boolean isOpen) {
        this.isDividerOpen = isOpen;
    }

    public void setFirstDividerShow(boolean isFirstDividerShow) {
        this.firstDividerShow = isFirstDividerShow;
    }

    public MenuListAdapter(Context mContext) {
        this(mContext, null);
    }

    /**
     * Replaces the contents in place and sends no change notification, so callers call
     * notifyDataSetChanged to redraw.
     */
    public void setData(List<MenuBean> beans) {
        menuBeans.clear();
        menuBeans.addAll(beans);
    }

    public int getCount() {
        return menuBeans.size();
    }

    public MenuBean getItem(int position) {
        return menuBeans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            v = mInflater.inflate(R.layout.menu_list_item, parent, false);
        }

        View dividerLayout = ViewFinder.findView(v, R.id.menu_list_divider_layout);
        View dividerStart = ViewFinder.findView(v, R.id.menu_list_divider_start);
        View dividerMid = ViewFinder.findView(v, R.id.menu_list_divider_mid);
        View dividerEnd = ViewFinder.findView(v, R.id.menu_list_divider_end);

        View itemLayout = ViewFinder.findView(v, R.id.menu_list_layout);
        TextView title = ViewFinder.findView(v, R.id.menu_list_title);
        TextView subTitle = ViewFinder.findView(v, R.id.menu_list_sub_title);
        SimpleDraweeView menuIcon = ViewFinder.findView(v, R.id.iv_menu_list_item_image);
        SwitchButton mSwitch = ViewFinder.findView(v, R.id.sb_subtitle);

        // Every divider part, the item body, the icon and the switch start hidden because a
        // recycled row may still show its previous item; the branches below only turn on what this
        // item needs.
        dividerStart.setVisibility(View.GONE);
        dividerMid.setVisibility(View.GONE);
        dividerEnd.setVisibility(View.GONE);
        dividerLayout.setVisibility(View.GONE);


        itemLayout.setVisibility(View.GONE);
        menuIcon.setVisibility(View.GONE);
        mSwitch.setVisibility(View.GONE);


        ImageView redDot = ViewFinder.findView(v, R.id.iv_red_dot);

        MenuBean item = getItem(position);
        redDot.setVisibility(item.isNeedShowRedDot() ? View.VISIBLE : View.GONE);

        itemLayout.setContentDescription(item.getItemContentDesc());
        subTitle.setContentDescription(item.getSubTitleContentDesc());
        mSwitch.setContentDescription(item.getSwitchBtnContentDesc());

        // Divider rows show the divider block, add the end line only when a divider is already
        // open, then flip the flag. For example, two divider rows in a row with the flag false:
        // the first shows no end line and sets the flag true, the second shows the end line and
        // sets it false.
        if (item.isDivider()) {

            dividerLayout.setVisibility(View.VISIBLE);

            if (isDividerOpen) {
                dividerEnd.setVisibility(View.VISIBLE);
            }

            isDividerOpen = !isDividerOpen;

        } else {

            // For ordinary rows this block only marks a divider as open; the views it hides were
            // already hidden above.
            if (!isDividerOpen) {
                isDividerOpen = true;
                L.d(TAG, "isDividerOpen " + position);
                dividerStart.setVisibility(View.GONE);

            } else {

                if (firstDividerShow&&position==0) {
                    isDividerOpen = true;
                    L.d(TAG, "isDividerOpen " + position);
                    dividerStart.setVisibility(View.GONE);

                } else {

                    dividerMid.setVisibility(View.GONE);
                    dividerLayout.setVisibility(View.GONE);
                    dividerEnd.setVisibility(View.GONE);
                }
            }


            // A non-empty image menu makes the row only a divider start line: the item body stays
            // hidden and the flag goes back to false.
            if (item.getData() != null && !TextUtils.isEmpty(item.getData().getImageMenu())) {
                dividerStart.setVisibility(View.VISIBLE);
                dividerMid.setVisibility(View.GONE);
                isDividerOpen = false;
            } else {
                itemLayout.setVisibility(View.VISIBLE);

                if (mTitleColor != -1) {
                    title.setTextColor(mTitleColor);
                }

                title.setText(item.getTitle());


                // An icon needs both a non-empty icon string and a non-zero resource id. An http
                // or https string is loaded as a remote URI; any other string falls back to the
                // resource id as both image and background.
                if (!TextUtils.isEmpty(item.getIcon()) && item.getIconResId() != 0) {
                    //设置图片资源
                    menuIcon.setVisibility(View.VISIBLE);
                    if (item.getIcon().startsWith("https://") || item.getIcon().startsWith("http://")) {
                        menuIcon.setImageURI(Uri.parse(item.getIcon()));
                    } else {
                        menuIcon.setImageResource(item.getIconResId());
                        menuIcon.setBackgroundResource(item.getIconResId());
                    }

                } else {
                    menuIcon.setVisibility(View.GONE);
                }

                // Switch mode 0 shows the subtitle. Any other value shows the switch, checked only
                // when the mode is 1, so mode 2 gives an unchecked switch.
                if (item.getSwitchMode() == 0) {
                    subtitleShowOperate(subTitle, item);
                } else {
                    subTitle.setVisibility(View.GONE);
                    mSwitch.setVisibility(View.VISIBLE);

                    mSwitch.setTag(item.getTag());
                    // The listener is detached before setChecked so that setting the recycled
                    // switch's state does not fire the caller's listener, then it is reattached.
                    // The item tag on the switch lets that listener tell rows apart.
                    mSwitch.setOnCheckedChangeListener(null);
                    mSwitch.setChecked(item.getSwitchMode() == 1);
                    mSwitch.setOnCheckedChangeListener(mSwitchListener);

                }
            }


        }

        return v;

    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mSwitchListener = listener;
    }


    /**
     * Shows the subtitle text, in the item's own color when its data holds one other than -1, and
     * sets the compound drawables that mark items with a URI.
     */
    private void subtitleShowOperate(TextView subTitle, MenuBean item) {
        subTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            subTitle.setText(item.getSubTitle());
            if (item.getData() != null && item.getData().getSubTitleColor() != -1) {
                subTitle.setTextColor(item.getData().getSubTitleColor());
            }

        } else {
            // Cleared rather than left alone, so a recycled row does not keep the previous item's
            // subtitle.
            subTitle.setText("");
        }

        // Rows with a URI get a right arrow, and the tags new, free and hot also put a badge on
        // the left. For example, tag hot gives the hot badge plus the arrow, while an unknown or
        // null tag gives just the arrow.
        if (!TextUtils.isEmpty(item.getUri())) {
            int iconResId = -1;
            String tag = item.getTag();
            if (tag != null) {
                switch (tag) {
                    case "new":
                        iconResId = R.drawable.icon_new;
                        break;
                    case "free":
                        iconResId = R.drawable.icon_free;
                        break;
                    case "hot":
                        iconResId = R.drawable.icon_hot;
                        break;
                    default:
                        break;
                }
            }

            if (iconResId == -1) {
                subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.arrow_more), null);
            } else {
                subTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(iconResId), null, mContext.getResources().getDrawable(R.drawable.arrow_more), null);
            }
        } else {
            // Without a URI all drawables are removed, so a recycled row loses its badge and
            // arrow.
            subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public static class ViewFinder {

        // Caches looked-up child views in a SparseArray stored as the parent's tag.
        @SuppressWarnings("unchecked")
        public static <T extends View> T findView(View parent, int viewId) {
            // The parent's tag must be unset or a SparseArray placed there by this method, or the
            // cast fails. A lookup that finds nothing caches null, so it is retried on the next
            // call.
            SparseArray<View> holder = (SparseArray<View>) parent.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                parent.setTag(holder);
            }
            View v = holder.get(viewId);
            if (v == null) {
                v = parent.findViewById(viewId);
                holder.put(viewId, v);
            }
            return (T) v;

        }
    }
}
