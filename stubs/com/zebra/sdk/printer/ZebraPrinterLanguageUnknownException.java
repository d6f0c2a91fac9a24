// Stand-in for the Zebra SDK jar (com.zebra.sdk.printer), which no registry serves.
package com.zebra.sdk.printer;

/** The printer named no command language that ZebraPrinterFactory knows, or did not answer. */
public class ZebraPrinterLanguageUnknownException extends Exception {
    public ZebraPrinterLanguageUnknownException(String answer) {
        super("Unknown printer language: " + answer);
    }
}
