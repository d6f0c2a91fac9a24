// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.connection), which no registry serves: only the
// members that the plug-in calls. Every failure is an IOException that carries a message.
package datamaxoneil.connection;

import java.io.IOException;

/** A link to a printer. */
public abstract class ConnectionBase {
    public abstract void open() throws IOException;

    public abstract void close() throws IOException;

    public abstract boolean getIsOpen();

    public abstract void write(byte[] data) throws IOException;
}
