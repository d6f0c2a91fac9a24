// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.printer), which no registry serves.
package datamaxoneil.printer;

/** A label laid out by row and column. */
public class DocumentEZ extends Document {
    public DocumentEZ(String defaultFont) {
        super(defaultFont);
    }

    public void writeText(String text, int row, int col) {
        writeText(text, row, col, new ParametersEZ());
    }

    public void writeText(String text, int row, int col, ParametersEZ parameters) {
        addText("TEXT", position(row, col), text, parameters);
    }

    public void writeBarCode(String symbology, String data, int row, int col, ParametersEZ parameters) {
        add("BARCODE" + position(row, col) + " symbology=" + symbology + parameters.attributes() + " data=" + data);
    }

    public void writeHorizontalLine(int row, int col, int length, int thickness) {
        add("HLINE" + position(row, col) + " length=" + length + " thickness=" + thickness);
    }

    private static String position(int row, int col) {
        return " row=" + row + " col=" + col;
    }
}
