// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.printer), which no registry serves.
package datamaxoneil.printer;

/** How an EZ text or bar code is written; it may also be rotated. */
public class ParametersEZ extends Parameters {
    public enum Rotation {
        Rotate_0, Rotate_90, Rotate_180, Rotate_270
    }

    private Rotation rotation = Rotation.Rotate_0;

    public void setRotate(Rotation rotation) {
        this.rotation = rotation;
    }

    @Override
    String attributes() {
        return super.attributes() + (rotation != Rotation.Rotate_0 ? " rotate=" + rotation.name().substring(7) : "");
    }
}
