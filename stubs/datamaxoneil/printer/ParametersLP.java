// Stand-in for the Datamax-O'Neil SDK jar (datamaxoneil.printer), which no registry serves.
package datamaxoneil.printer;

/** How a line-printer text is written. */
public class ParametersLP extends Parameters {
}
