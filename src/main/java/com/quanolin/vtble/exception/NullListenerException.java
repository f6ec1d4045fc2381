/*
 * Runtime exception that also logs its message through Logger2 at construction, before it is
 * thrown.
 */
package com.quanolin.vtble.exception;

import com.quanolin.vtble.Logger2;

public class NullListenerException extends RuntimeException{
    public NullListenerException(String message) {
        super(message);

        Logger2.log("NullListenerException", "NullListenerException: " + message + " is null ,you may not register the listener");
    }
}
