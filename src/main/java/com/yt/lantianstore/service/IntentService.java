package com.yt.lantianstore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.yt.lantianstore.AppContext;

/**
 * Service class registered with the push SDK to receive its messages. The SDK starts it with the
 * client id, which goes on through AppContext (what 1) to the open WebViewActivity.
 */
public class IntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = intent.getStringExtra("clientid");
        AppContext.Companion.sendMessage(msg);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
