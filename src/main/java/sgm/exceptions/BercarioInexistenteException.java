/*
 * Checked exception whose message embeds the integer numero given to its constructor.
 */
package sgm.exceptions;

public class BercarioInexistenteException extends Exception {
    public BercarioInexistenteException(int numero){
        super("O c\ufffddigo de ber\ufffd\ufffdrio: " + numero + "n\ufffdo consta no banco de dados");
    }
}
