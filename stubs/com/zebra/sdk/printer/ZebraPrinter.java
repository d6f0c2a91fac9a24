// Stand-in for the Zebra SDK jar (com.zebra.sdk.printer), which no registry serves.
package com.zebra.sdk.printer;

/** A printer whose command language is known; ZebraPrinterFactory makes it. */
public class ZebraPrinter {
    private final PrinterLanguage language;

    ZebraPrinter(PrinterLanguage language) {
        this.language = language;
    }

    public PrinterLanguage getPrinterControlLanguage() {
        return language;
    }
}
