/*
 * Checked exception built from an integer numero placed into its message text.
 */
package sgm.exceptions;

public class BercarioExistenteException extends Exception {
    public BercarioExistenteException(int numero){
        super("O c\ufffddigo de ber\ufffd\ufffdrio: " + numero + "j\ufffd consta no banco de dados");
    }
}
