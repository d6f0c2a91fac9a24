// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.printer), which no registry serves. The bytes
// are a plain text format of this stand-in's own, not the printer maker's: one line per element with
// its kind, its position, its font or symbology, the attributes set and its text, for example
// "TEXT row=10 col=20 font=MF204 inverse hmul=2 text=Ticket".
package datamaxoneil.printer;

import java.nio.charset.StandardCharsets;

/** A document to send to the printer. */
public abstract class Document {
    private final StringBuilder elements = new StringBuilder();
    private final String defaultFont;

    Document(String defaultFont) {
        this.defaultFont = defaultFont;
    }

    void add(String element) {
        elements.append(element).append('\n');
    }

    /** A text element in the parameters' font, else the document's. */
    void addText(String kind, String position, String text, Parameters parameters) {
        String font = parameters.font != null ? parameters.font : defaultFont;
        add(kind + position + " font=" + font + parameters.attributes() + " text=" + text);
    }

    public byte[] getDocumentData() {
        return elements.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
