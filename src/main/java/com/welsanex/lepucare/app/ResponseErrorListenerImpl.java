/*
 * Logs errors from RxErrorHandler and turns them into a snackbar message. handleResponseError
 * picks a string resource by exception type. For HTTP errors it hands off to getHttpErrorMessage,
 * which chooses the text by status code.
 */
package com.welsanex.lepucare.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * #################################################
 * Description :RxErrorHandler 的错误处理，根据异常类型显示对应的错误提示
 * #################################################
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {

        Timber.e(t);
        t.printStackTrace();

        // strId selects the resource to show; -1 marks that mMessage is already final and must not
        // be rebuilt.
        int strId = R.string.public_server_error_unknown;
        String mMessage = context.getString(R.string.public_server_error_unknown);
        String temp = "";

        if (t instanceof UnknownHostException) {
            strId = R.string.public_client_error_network;
        } else if (t instanceof SocketTimeoutException) {
            strId = R.string.public_client_error_connect_timeout;

        } else if (t instanceof HttpException) {
            strId = -1;
            mMessage = getHttpErrorMessage(context, (HttpException) t);

        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            strId = R.string.public_client_error_parse;
        } else {
            // Unrecognised errors append their own message; when getMessage returns null, string
            // concatenation adds the text null.
            temp = t.getMessage();
        }

        if (strId != -1) {
            // For example, an UnknownHostException gives the network string, then a space, then an
            // empty temp, so the text ends with one space.
            mMessage = context.getString(strId) + " " + temp;
        }

        // 显示错误信息
        ArmsUtils.snackbarText(mMessage);
    }

    /**
     * 根据Http错误码获取提示文字
     */
    public final String getHttpErrorMessage(Context context, HttpException httpException) {

        String msg = "";
        // Status codes other than the five listed fall through to the server's reason phrase, so a
        // 502 shows whatever message() returns.
        if (httpException.code() == 500) {
            msg = context.getString(R.string.public_client_error_connect_timeout);

        } else if (httpException.code() == 404) {
            msg = context.getString(R.string.public_client_error_host);

        } else if(httpException.code() == 403) {
            msg = context.getString(R.string.public_server_error_no_forbidden);

        } else if (httpException.code() == 401) {
            msg = context.getString(R.string.public_server_error_no_permission);

        } else if (httpException.code() == 307) {
            msg = context.getString(R.string.public_server_error_redirect);

        } else{
            msg = httpException.message();
        }

        return msg;
    }
}
