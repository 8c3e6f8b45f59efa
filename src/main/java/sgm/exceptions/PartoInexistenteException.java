/*
 * Checked exception whose message joins the given String codigo to a notice.
 */
package sgm.exceptions;

public class PartoInexistenteException extends Exception {
    public PartoInexistenteException(String codigo){
        super("O c\ufffddigo de parto: " + codigo + "n\ufffdo consta no banco de dados");
    }
}
