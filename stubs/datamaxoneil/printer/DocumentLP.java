// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.printer), which no registry serves.
package datamaxoneil.printer;

/** Line-printer text, written line after line. */
public class DocumentLP extends Document {
    public enum CharacterSet {
        USA, France, Germany, UK, Denmark, Sweden, Italy, Spain
    }

    public DocumentLP(String font) {
        super(font);
    }

    public void writeText(String text) {
        writeText(text, new ParametersLP());
    }

    public void writeText(String text, ParametersLP parameters) {
        addText("TEXT", "", text, parameters);
    }

    /** Text that stays on the current line. */
    public void writeTextPartial(String text) {
        writeTextPartial(text, new ParametersLP());
    }

    public void writeTextPartial(String text, ParametersLP parameters) {
        addText("PARTIAL", "", text, parameters);
    }

    public void setCharacterRemap(CharacterSet characterSet) {
        add("CHARSET " + characterSet);
    }

    /** Spacing for the lines written after it; 0 restores the starting spacing. */
    public void setLineSpacing(int spacing) {
        add("LINESPACING " + spacing);
    }

    public void setPageLength(int lines) {
        add("PAGELENGTH " + lines);
    }

    public void advanceToNextPage() {
        add("FORMFEED");
    }
}
