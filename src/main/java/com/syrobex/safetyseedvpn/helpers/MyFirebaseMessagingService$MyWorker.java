package com.syrobex.safetyseedvpn.helpers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import z1.g_2;
import z1.o_2;

public class MyFirebaseMessagingService$MyWorker extends Worker {
    public MyFirebaseMessagingService$MyWorker(
        Context context,
        WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        return new o_2(g_2.c);
    }

}
