/*
 * Acts as the process-wide crash handler. init saves the previous default handler and installs
 * this one. On a crash it logs the stack trace and every cause, waits three seconds, reports the
 * kill to analytics, and kills the process.
 */
package com.welsanex.lepucare.util;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyCatchException implements Thread.UncaughtExceptionHandler {
	public static MyCatchException instance;
	public Context context;

	public static MyCatchException getInstance(){
		// Creation is lazy and not synchronized.
		if (null == instance)
			instance = new MyCatchException();
		return instance;
	}

	public Thread.UncaughtExceptionHandler defaultHandler;

	public final boolean logException(Throwable ex) {
		if (ex == null) {
			// Null is the only input that returns false.
			return false;
		}
		StringWriter stackTrace = new StringWriter();
		PrintWriter writer = new PrintWriter(stackTrace);

		ex.printStackTrace(writer);
		Throwable cause = ex.getCause();
		// Iterate to bottom of "cause tree"

		while (cause != null) {
			cause.printStackTrace(writer);
			cause = cause.getCause();
		}
		writer.close();

		LogUtils.d("momo", stackTrace.toString());
		return true;
	}

	public void init(Context c) {
		this.context = c;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The previous handler runs only for a null throwable. Any real crash takes the kill path
		// below.
		if (!logException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);

		} else {
			try {
				// Delays the kill by three seconds; an interrupt just ends the wait early.
				Thread.sleep(3000);
			} catch (Exception e) {

			}
			MobclickAgent.onKillProcess(context);
			android.os.Process.killProcess(android.os.Process.myPid());
			// Runs only if killProcess has not already ended the process.
			System.exit(10);
		}
	}
}
