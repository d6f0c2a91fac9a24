// Stand-in for the Zebra SDK jar (com.zebra.sdk.printer), which no registry serves.
package com.zebra.sdk.printer;

/** The command languages a printer may speak. */
public enum PrinterLanguage {
    ZPL, CPCL
}
