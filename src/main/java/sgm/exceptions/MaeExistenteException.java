/*
 * Checked exception whose message joins the given CPF string to a notice.
 */
package sgm.exceptions;

public class MaeExistenteException extends Exception{
    public MaeExistenteException(String cpf){
        super("O cpf: " + cpf + "j\ufffd consta no banco de dados");
    }
}
