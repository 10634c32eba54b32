// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): no push service is reached; it records
// the service classes the app hands it and, as the SDK does, starts the registered intent service with
// the client id (a generated one) in its "clientid" extra.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Class<?> pushServiceClass;
    private Class<?> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        pushServiceClass = userPushService;
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
        intentServiceClass = userIntentService;
        context.startService(new Intent(context, userIntentService).putExtra("clientid", clientId));
    }
}
