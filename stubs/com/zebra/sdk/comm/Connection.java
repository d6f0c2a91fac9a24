// Stand-in for the Zebra SDK jar (com.zebra.sdk.comm), which no registry serves: only the members
// that the plug-in calls, plus read for ZebraPrinterFactory.
package com.zebra.sdk.comm;

/** A link to a printer. */
public interface Connection {
    void open() throws ConnectionException;

    void close() throws ConnectionException;

    boolean isConnected();

    void write(byte[] data) throws ConnectionException;

    /** What the printer sends within timeoutMillis, up to the first pause; empty when it sends nothing. */
    byte[] read(int timeoutMillis) throws ConnectionException;
}
