package com.valtador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.util.Xml;

import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Starts the plug-ins as a Cordova app does: the features that plugin.xml registers go into a
 * PluginManager, and each call goes through PluginManager.exec as the JavaScript bridge makes it.
 */
final class CordovaHost {
    static final String MAC = "00:11:22:33:44:55";

    private final List<PluginResult> results = new ArrayList<>();
    private final PluginManager pluginManager;

    CordovaHost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ConfigXmlParser config = new ConfigXmlParser();
        try (Reader pluginXml = new FileReader("plugin.xml")) {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(pluginXml);
            config.parse(xml);
        }
        CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { CordovaWebView.class }, (proxy, method, args) -> {
                    if (method.getName().equals("sendPluginResult")) {
                        results.add((PluginResult) args[0]);
                    }
                    return null;
                });
        pluginManager = new PluginManager(webView, null, config.getPluginEntries());
    }

    /** Calls service.action with args; the result it sent, or null when it sent none. */
    PluginResult exec(String service, String action, Object... args) {
        int before = results.size();
        pluginManager.exec(service, action, "callback" + before, new JSONArray(Arrays.asList(args)).toString());
        return results.size() > before ? results.get(results.size() - 1) : null;
    }

    static void assertResult(PluginResult.Status status, String message, PluginResult result) {
        assertEquals(status.ordinal(), result.getStatus());
        assertEquals(message, result.getStrMessage());
    }

    /** The socket that stands in for the printer at MAC; the plug-ins' connections get the same one. */
    static BluetoothSocket printerSocket() throws Exception {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** What the printer received since the last look. */
    static String sent(BluetoothSocket socket) throws Exception {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] data = new byte[sink.available()];
        sink.read(data);
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
