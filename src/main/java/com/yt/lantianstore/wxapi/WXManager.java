package com.yt.lantianstore.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages to WeChat through the open SDK (IWXAPI), to a chat or to Moments.
 */
public class WXManager {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private static WXManager instance;
    private IWXAPI api;

    public static WXManager getInstance() {
        if (instance == null) {
            instance = new WXManager();
        }
        return instance;
    }

    private IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * Shares a link card. isChat true sends it to a chat, false to Moments. The thumbnail is
     * loaded from imgUrl; when that fails, thumbRes (a drawable id, 0 for none) is used. Loading
     * happens off the main thread, and the request is sent once the card is built.
     */
    public void shareUrl(final Context context, final boolean isChat, final int thumbRes, final String title,
                         final String imgUrl, final String description, final String url) {
        final IWXAPI wxApi = getApi(context);
        if (!wxApi.isWXAppInstalled()) {
            Log.w("WXManager", "WeChat is not installed");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                Bitmap thumb = loadThumb(context, imgUrl, thumbRes);
                if (thumb != null) {
                    msg.thumbData = toThumbData(thumb);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = isChat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            }
        }).start();
    }

    private Bitmap loadThumb(Context context, String imgUrl, int thumbRes) {
        if (!TextUtils.isEmpty(imgUrl)) {
            try {
                return Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl)
                        .submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                Log.w("WXManager", "thumbnail not loaded: " + imgUrl, e);
            }
        }
        if (thumbRes != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), thumbRes);
            if (bitmap != null) {
                return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            }
        }
        return null;
    }

    /**
     * JPEG bytes of the thumbnail, lowering the quality until it fits WeChat's limit.
     */
    private static byte[] toThumbData(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
