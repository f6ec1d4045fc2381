/*
 * Formats a message with String.format and throws it as an IllegalArgumentException, so a call
 * never returns normally.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.utils;

public class Exceptions {

	public static void throwIllegalArgument(String format,Object...messages){
		IllegalArgumentException exception=new IllegalArgumentException(String.format(format,messages));
		throw exception;
	}
}
