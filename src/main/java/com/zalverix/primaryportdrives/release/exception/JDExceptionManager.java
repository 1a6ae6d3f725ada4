/*
 * Turns any Throwable from a failed request into a JDException carrying a message for the user.
 * handleException is the only entry point, and the nested JDException only holds the text. The
 * branches run from specific to general. MalformedJsonException, ConnectException,
 * UnknownHostException, InterruptedIOException and SSLException are all IOExceptions, so each must
 * be tested before the generic IOException branch or it would get the plain network-error text.
 */
package com.zalverix.primaryportdrives.release.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 异常信息管理类: turns a failed request's Throwable into a message for the user.
 */
public class JDExceptionManager {

    public static JDException handleException(Throwable throwable) {
        String msg;
        // A non-2xx HTTP reply arrives as HttpException, and its status is appended, so a 503
        // shows the server-error text ending in "(503)".
        if (throwable instanceof HttpException) {
            msg = "服务器异常，请稍后重试(" + ((HttpException) throwable).code() + ")";
        } else if (throwable instanceof JsonParseException
                || throwable instanceof MalformedJsonException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            msg = "数据解析错误";
        } else if (throwable instanceof ConnectException) {
            msg = "网络连接失败，请检查网络";
        } else if (throwable instanceof UnknownHostException) {
            msg = "网络不可用，请检查网络设置";
        } else if (throwable instanceof InterruptedIOException) {
            // SocketTimeoutException is an InterruptedIOException.
            msg = "网络连接超时，请稍后重试";
        } else if (throwable instanceof SSLException) {
            msg = "证书验证失败";
        } else if (throwable instanceof IOException) {
            // Reached only by IOExceptions that none of the branches above matched.
            msg = "网络异常，请稍后重试";
        } else {
            // Any other type ends here, and so does a null throwable, because instanceof is false
            // for null.
            msg = "未知错误";
        }
        return new JDException(msg);
    }

    /**
     * The message a failed request shows.
     */
    public static class JDException {

        private final String errorMsg;

        JDException(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
