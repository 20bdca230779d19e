// Stand-in for the device-cloud SDK's common helpers: dip to pixel conversion.
package com.tuya.smart.android.common.utils;

import android.content.Context;

public class TyCommonUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
