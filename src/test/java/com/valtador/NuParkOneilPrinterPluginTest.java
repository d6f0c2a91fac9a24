/*
 * Drives the O'Neil plug-in through CordovaHost and checks two things: the PluginResult it sends
 * back, and the text that reached the Robolectric printer socket in the stub DocumentEZ format.
 * Each test starts by resetting ShadowBluetoothDevice, building a new host and taking
 * printerSocket(). The plug-in's connection gets that same socket, so sent(printer) shows exactly
 * what print wrote. Labels and fields are JSON arrays built by layout, and details builds the
 * citation JSON.
 */
package com.valtador;

import static com.valtador.CordovaHost.MAC;
import static com.valtador.CordovaHost.assertResult;
import static com.valtador.CordovaHost.printerSocket;
import static com.valtador.CordovaHost.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothSocket;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class NuParkOneilPrinterPluginTest {
    private static final String SERVICE = "NuParkOneilPrinterPlugin";
    private static final String TICKET = "T-1001";
    private static final String[] DETAIL_KEYS = { "Violation", "Plate", "State", "Make", "Style", "Color", "Type",
            "Location", "Issue Date", "Issue Time", "Impound Number", "Permit", "Fine", "Location Comment",
            "Public Comment", "Chalk Time", "citTag", "Late Fine", "Late Date", "regFont", "boldFont" };
    /**
     * Two labels whose fixed text is printed as given, at layout_x as row and layout_y as col.
     */
    private static final String LABELS = "[" + layout("\"mobile_print_layout_label\":\"CITATION\"", 10, 20, "MF204")
            + "," + layout("\"mobile_print_layout_label\":\"Plate:\"", 60, 5, "MF107") + "]";
    /**
     * Each field prints the details value under the key named by mobile_print_field, so Plate
     * prints 7ABC123 and Violation prints Expired Meter.
     */
    private static final String FIELDS = "[" + layout("\"mobile_print_field\":\"Plate\"", 60, 120, "MF107")
            + "," + layout("\"mobile_print_field\":\"Violation\"", 90, 5, "MF204") + "]";

    private CordovaHost host;
    private BluetoothSocket printer;

    @Before
    public void setUp() throws Exception {
        // Starts each test from a cleared shadow device, so the socket taken below is the one this
        // test's plug-in connects over.
        ShadowBluetoothDevice.reset();
        host = new CordovaHost();
        printer = printerSocket();
    }

    private static String layout(String what, int x, int y, String font) {
        return "{" + what + ",\"mobile_print_layout_x\":" + x + ",\"mobile_print_layout_y\":" + y
                + ",\"mobile_print_layout_font\":\"" + font + "\"}";
    }

    /** Details with every key that execute reads; a key is left out by passing it. */
    private static String details(String without) throws Exception {
        // The citation number is what the O'Neil result messages carry after the question mark.
        JSONObject details = new JSONObject().put("Citation Number", TICKET);
        for (String key : DETAIL_KEYS) {
            details.put(key, key + " value");
        }
        // Plate and Violation replace the generic values because FIELDS prints them; details(null)
        // keeps every key.
        details.put("Plate", "7ABC123").put("Violation", "Expired Meter").remove(without);
        return details.toString();
    }

    /**
     * FIELDS never changes, so only the MAC, the details and the labels vary between calls.
     */
    private PluginResult print(String mac, String details, String labels) {
        return host.exec(SERVICE, "print", mac, details, labels, FIELDS);
    }

    @Test
    public void printSendsEachLabelAndFieldAndKeepsTheLinkOpen() throws Exception {
        // Labels come first in array order, then fields; the label at x=10, y=20 becomes row=10
        // col=20.
        String citation = "TEXT row=10 col=20 font=MF204 text=CITATION\n"
                + "TEXT row=60 col=5 font=MF107 text=Plate:\n"
                + "TEXT row=60 col=120 font=MF107 text=7ABC123\n"
                + "TEXT row=90 col=5 font=MF204 text=Expired Meter\n";

        assertResult(PluginResult.Status.OK, MAC + "-Success?" + TICKET, print(MAC, details(null), LABELS));
        assertEquals(citation, sent(printer));

        // a new connection would get a new socket: the second citation must go over the first one
        ShadowBluetoothDevice.reset();
        // sent only returns bytes written since the last look, so an identical citation proves
        // that the second print went over the kept socket.
        assertResult(PluginResult.Status.OK, MAC + "-Success?" + TICKET, print(MAC, details(null), LABELS));
        assertEquals(citation, sent(printer));
        assertTrue(printer.isConnected());
    }

    @Test
    public void printReportsEachFailure() throws Exception {
        // An empty MAC is rejected as a bad argument before any detail is read.
        assertResult(PluginResult.Status.ERROR, "Expected one non-empty string argument.", print("", details(null), LABELS));
        // A missing detail key is reported with an Execute prefix, without MAC or ticket, and
        // nothing is sent.
        assertResult(PluginResult.Status.ERROR, "Execute: No value for Fine", print(MAC, details("Fine"), LABELS));
        assertEquals("", sent(printer));

        // The second label loses its font, so the layout fails after the first label is read.
        JSONArray noFont = new JSONArray(LABELS);
        noFont.getJSONObject(1).remove("mobile_print_layout_font");
        assertResult(PluginResult.Status.ERROR, MAC + "-No value for mobile_print_layout_font?" + TICKET,
                print(MAC, details(null), noFont.toString()));
        // Neither layout failure wrote anything, so no partial citation reaches the printer.
        assertEquals("", sent(printer));

        ShadowBluetoothDevice.reset();
        // A fresh host has no link kept from the calls above, so print must connect and gets the
        // socket closed on the next line.
        host = new CordovaHost();
        printerSocket().close();
        assertResult(PluginResult.Status.ERROR, MAC + "-socket closed?" + TICKET, print(MAC, details(null), LABELS));
    }

    @Test
    public void printCloseReleasesTheLinkAndOtherActionsAreInvalid() throws Exception {
        // printClose succeeds even when no link was ever opened.
        assertResult(PluginResult.Status.OK, "Printer Closed", host.exec(SERVICE, "printClose"));

        print(MAC, details(null), LABELS);
        assertResult(PluginResult.Status.OK, "Printer Closed", host.exec(SERVICE, "printClose"));
        assertFalse(printer.isConnected());

        // After close and reset, print must open a new connection, which gets the new socket taken
        // next.
        ShadowBluetoothDevice.reset();
        BluetoothSocket next = printerSocket();
        assertResult(PluginResult.Status.OK, MAC + "-Success?" + TICKET, print(MAC, details(null), LABELS));
        assertTrue(next.isConnected());
        assertTrue(sent(next).startsWith("TEXT row=10 col=20 font=MF204 text=CITATION\n"));

        // Any action other than print and printClose gives INVALID_ACTION, compared by ordinal
        // because getStatus returns an int.
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), host.exec(SERVICE, "scan").getStatus());
    }
}
