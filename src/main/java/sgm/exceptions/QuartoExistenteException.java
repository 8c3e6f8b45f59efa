/*
 * Checked exception whose message embeds the integer room numero it receives.
 */
package sgm.exceptions;

public class QuartoExistenteException extends Exception{
    public QuartoExistenteException(int numero){
        super("O quarto: "+ numero + "j\ufffd consta no banco de dados");
    }
}
