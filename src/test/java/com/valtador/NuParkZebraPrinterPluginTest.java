/*
 * Drives the Zebra plug-in through CordovaHost against a Robolectric socket. Before the label is
 * sent, the stub ZebraPrinterFactory writes a language query and reads the printer's answer, so a
 * test feeds that answer into the socket's input first. Unlike the O'Neil plug-in, a successful
 * print leaves the link closed, and printClose sends no result.
 */
package com.valtador;

import static com.valtador.CordovaHost.MAC;
import static com.valtador.CordovaHost.assertResult;
import static com.valtador.CordovaHost.printerSocket;
import static com.valtador.CordovaHost.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import java.nio.charset.StandardCharsets;

import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class NuParkZebraPrinterPluginTest {
    private static final String SERVICE = "NuParkZebraPrinterPlugin";
    private static final String QUERY = "! U1 getvar \"device.languages\"\r\n";
    private static final String LABEL = "^XA^FO50,50^ADN,36,20^FDCitation 123^FS^XZ";

    private CordovaHost host;
    private BluetoothSocket printer;

    @Before
    public void setUp() throws Exception {
        ShadowBluetoothDevice.reset();
        host = new CordovaHost();
        printer = printerSocket();
    }

    private PluginResult print(String mac, String details) {
        return host.exec(SERVICE, "print", mac, details);
    }

    @Test
    public void printSendsTheLabelAfterTheLanguageQuery() throws Exception {
        // Without this answer, the factory's read comes back empty and print fails with Unknown
        // Printer Language, as the next test shows.
        shadowOf(printer).getInputStreamFeeder().write("\"zpl\"".getBytes(StandardCharsets.US_ASCII));

        // The printString value is sent to the printer as is.
        PluginResult result = print(MAC, "{\"printString\":\"" + LABEL + "\"}");

        assertResult(PluginResult.Status.OK, MAC + "-Success", result);
        // The query is followed directly by the label, with nothing between them.
        assertEquals(QUERY + LABEL, sent(printer));
        assertFalse(printer.isConnected());
    }

    @Test
    public void printReportsEachFailure() throws Exception {
        String details = "{\"printString\":\"" + LABEL + "\"}";
        assertResult(PluginResult.Status.ERROR, "Expected one non-empty string argument.", print("", details));

        // a printer that connects but does not answer the language query
        assertResult(PluginResult.Status.ERROR, MAC + "-Unknown Printer Language", print(MAC, details));
        // Only the query was written; the label is never sent when the language is unknown.
        assertEquals(QUERY, sent(printer));

        // the socket is closed now, so the printer can't be reached
        PluginResult unreachable = print(MAC, details);
        // The message goes on with the socket's own error text, so only its MAC-prefixed start is
        // checked.
        assertEquals(PluginResult.Status.ERROR.ordinal(), unreachable.getStatus());
        assertTrue(unreachable.getStrMessage(), unreachable.getStrMessage().startsWith(MAC + "-Initial Connection Exception:"));
        assertEquals("", sent(printer));

        // A details object without printString is reported without the MAC prefix.
        assertResult(PluginResult.Status.ERROR, "No value for printString", print(MAC, "{}"));
        // Details that are not JSON also fail; their message is not checked.
        assertEquals(PluginResult.Status.ERROR.ordinal(), print(MAC, "not json").getStatus());
    }

    @Test
    public void printCloseSendsNoResultAndOtherActionsAreUnknown() throws Exception {
        // printClose sends no PluginResult, so exec returns null.
        assertNull(host.exec(SERVICE, "printClose"));
        // An unknown action gives ERROR with "Unknown." here, where the O'Neil plug-in gives
        // INVALID_ACTION.
        assertResult(PluginResult.Status.ERROR, "Unknown.", host.exec(SERVICE, "scan", MAC));
    }
}
