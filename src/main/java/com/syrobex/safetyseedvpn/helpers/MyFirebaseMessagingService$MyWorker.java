/*
 * WorkManager worker whose doWork does nothing and returns Result.success() every time, so each
 * run it is given finishes at once.
 */
package com.syrobex.safetyseedvpn.helpers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyFirebaseMessagingService$MyWorker extends Worker {
    public MyFirebaseMessagingService$MyWorker(
        Context context,
        WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        return Result.success();
    }

}
