/*
 * Checked exception built from a String codigo inserted into its fixed message.
 */
package sgm.exceptions;

public class FilhoInexistenteException extends Exception {
    public FilhoInexistenteException(String codigo){
        super("O c\ufffddigo de crian\ufffda: " + codigo + "n\ufffdo consta no banco de dados");
    }
}
