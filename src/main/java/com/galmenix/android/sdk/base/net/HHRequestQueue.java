/*
 * Lazily creates one Volley queue under a class lock and remembers the application context for
 * HHSecurityInfo's fallback.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class HHRequestQueue {

    public static Context appContext;
    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        synchronized (HHRequestQueue.class) {
            if (requestQueue == null) {
                // If there is no application context, the given context is used and appContext
                // stays unset. Once the queue exists, the contexts of later callers are ignored.
                if(context.getApplicationContext() != null){
                    context = context.getApplicationContext();
                    HHRequestQueue.appContext = context;
                }
                requestQueue = Volley.newRequestQueue(context);
            }
            return requestQueue;
        }
    }
}
