// Stand-in for the Zebra SDK jar (com.zebra.sdk.comm), which no registry serves: a Connection over an
// RFCOMM socket to the printer's serial port profile.
package com.zebra.sdk.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;

public class BluetoothConnection implements Connection {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String macAddress;
    private BluetoothSocket socket;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public void open() throws ConnectionException {
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                    .createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
    }

    @Override
    public void close() throws ConnectionException {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
    }

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
    }

    @Override
    public byte[] read(int timeoutMillis) throws ConnectionException {
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            InputStream in = socket.getInputStream();
            while (System.currentTimeMillis() < end) {
                Thread.sleep(10);
                int ready = in.available();
                if (ready > 0) {
                    byte[] chunk = new byte[ready];
                    answer.write(chunk, 0, in.read(chunk));
                } else if (answer.size() > 0) {
                    break;
                }
            }
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
        return answer.toByteArray();
    }
}
