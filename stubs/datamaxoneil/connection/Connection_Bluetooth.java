// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.connection), which no registry serves: a
// connection over an RFCOMM socket to the printer's serial port profile.
package datamaxoneil.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

public class Connection_Bluetooth extends ConnectionBase {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String macAddress;
    private BluetoothSocket socket;

    private Connection_Bluetooth(String macAddress) {
        this.macAddress = macAddress;
    }

    /** A client for the printer at macAddress; open() connects it. */
    public static Connection_Bluetooth createClient(String macAddress) {
        return new Connection_Bluetooth(macAddress);
    }

    @Override
    public void open() throws IOException {
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                    .createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
        } catch (Exception e) {
            // an unreachable printer, a malformed address or a missing Bluetooth permission
            throw new IOException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        }
    }

    @Override
    public void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public boolean getIsOpen() {
        return socket != null && socket.isConnected();
    }

    @Override
    public void write(byte[] data) throws IOException {
        socket.getOutputStream().write(data);
        socket.getOutputStream().flush();
    }
}
