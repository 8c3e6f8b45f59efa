/*
 * Checked exception whose message embeds the String codigo it receives.
 */
package sgm.exceptions;

public class PartoExistenteException extends Exception {
    public PartoExistenteException(String codigo){
        super("O c\ufffddigo de parto: " + codigo + "j\ufffd consta no banco de dados");
    }
}
