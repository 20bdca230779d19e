// Stand-in for the device-cloud SDK's common helpers: dp to pixels.
package com.tuya.smart.android.common.utils;

import android.content.Context;

public class TyCommonUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
