package com.yt.lantianstore.activity.web;

import android.content.Context;
import android.net.Uri;

import com.yt.lantianstore.util.FileUtil;

/**
 * File path of a Uri chosen for a web page's file input.
 */
public class FileUtils {

    /**
     * Same lookup as FileUtil.getFilePathByUri: null when the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        return FileUtil.getFilePathByUri(context, uri);
    }
}
