// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.printer), which no registry serves: what
// ParametersEZ and ParametersLP share.
package datamaxoneil.printer;

/** How an element is written: its font (null for the document's) and the attributes set on it. */
abstract class Parameters {
    String font;
    private boolean inverse;
    private int horizontalMultiplier = 1;
    private int verticalMultiplier = 1;

    public void setFont(String font) {
        this.font = font;
    }

    public void setIsInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public void setHorizontalMultiplier(int multiplier) {
        horizontalMultiplier = multiplier;
    }

    public void setVerticalMultiplier(int multiplier) {
        verticalMultiplier = multiplier;
    }

    /** The attributes that differ from the defaults, each with a leading space. */
    String attributes() {
        return (inverse ? " inverse" : "") + (horizontalMultiplier != 1 ? " hmul=" + horizontalMultiplier : "")
                + (verticalMultiplier != 1 ? " vmul=" + verticalMultiplier : "");
    }
}
