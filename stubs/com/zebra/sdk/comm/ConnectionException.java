// Stand-in for the Zebra SDK jar (com.zebra.sdk.comm), which no registry serves.
package com.zebra.sdk.comm;

/** A failed open, write, read or close; it always carries a message. */
public class ConnectionException extends Exception {
    public ConnectionException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
