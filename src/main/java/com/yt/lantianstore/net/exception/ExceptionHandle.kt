/*
 * Sorts a Throwable into one of four kinds by type checks in a fixed order, and the first match
 * wins. The result is kept in errorMsg and errorCode, mutable fields shared by every caller, so
 * errorCode describes only the most recent call.
 */
package com.yt.lantianstore.net.exception

import com.google.gson.JsonParseException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * Turns a request's error into the message shown to the user; errorCode keeps the kind of the
 * last error handled.
 */
object ExceptionHandle {

    const val UNKNOWN_ERROR = 1002
    const val SERVER_ERROR = 1003
    const val NETWORK_ERROR = 1004
    const val API_ERROR = 1005

    @JvmField
    var errorCode = UNKNOWN_ERROR
    var errorMsg = "请求失败，请稍后重试"

    @JvmStatic
    fun handleException(e: Throwable): String {
        // The stack trace is printed for every error, whatever its kind.
        e.printStackTrace()
        if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
            errorMsg = "网络连接异常"
            errorCode = NETWORK_ERROR
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            errorMsg = "数据解析异常"
            errorCode = SERVER_ERROR
        } else if (e is ApiException) {
            // The server's text is shown as it is. A null message becomes the string "null"
            // through Kotlin's toString on a nullable value.
            errorMsg = e.message.toString()
            errorCode = API_ERROR
        } else {
            errorMsg = "未知错误，可能抛锚了吧~"
            errorCode = UNKNOWN_ERROR
        }
        return errorMsg
    }
}
