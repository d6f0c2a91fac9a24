// Stand-in for the Zebra SDK jar (com.zebra.sdk.printer), which no registry serves: asks the printer
// which command language it speaks.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class ZebraPrinterFactory {
    private static final byte[] LANGUAGE_QUERY = "! U1 getvar \"device.languages\"\r\n".getBytes(StandardCharsets.US_ASCII);
    private static final int ANSWER_MILLIS = 500;

    public static ZebraPrinter getInstance(Connection connection)
            throws ConnectionException, ZebraPrinterLanguageUnknownException {
        connection.write(LANGUAGE_QUERY);
        String answer = new String(connection.read(ANSWER_MILLIS), StandardCharsets.US_ASCII);
        String language = answer.toLowerCase(Locale.ROOT);
        if (language.contains("zpl")) {
            return new ZebraPrinter(PrinterLanguage.ZPL);
        }
        if (language.contains("cpcl")) {
            return new ZebraPrinter(PrinterLanguage.CPCL);
        }
        throw new ZebraPrinterLanguageUnknownException(answer);
    }
}
