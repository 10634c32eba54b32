package com.yt.lantianstore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service class registered with the push SDK to receive its messages.
 */
public class IntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
