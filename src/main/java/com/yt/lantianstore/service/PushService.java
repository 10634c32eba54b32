package com.yt.lantianstore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service class handed to the push SDK at initialisation.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
