/*
 * Checked exception whose message embeds the String codigo given to its constructor.
 */
package sgm.exceptions;

public class FilhoExistenteException extends Exception {
    public FilhoExistenteException(String codigo){
        super("O c\ufffddigo de crian\ufffda: " + codigo + "j\ufffd consta no banco de dados");
    }
}
