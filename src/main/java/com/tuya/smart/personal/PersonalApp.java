/*
 * Route handler for the personal module. Only the target "feedback" starts FeedbackActivity, with
 * the bundle as its extras. Every other target does nothing, and requestCode is not used.
 */
package com.tuya.smart.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.personal.base.activity.FeedbackActivity;

import unnamed.PushRouteHandler;

/**
 * The personal module's routes: "feedback" opens the feedback page.
 */
public class PersonalApp extends PushRouteHandler {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if ("feedback".equals(target)) {
            context.startActivity(new Intent(context, FeedbackActivity.class).putExtras(bundle));
        }
    }
}
