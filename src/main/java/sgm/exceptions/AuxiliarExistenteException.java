/*
 * Checked exception whose message embeds the CPF string passed in.
 */
package sgm.exceptions;

public class AuxiliarExistenteException extends Exception{
    public AuxiliarExistenteException(String cpf){
        super("O cpf: " + cpf + "j\ufffd consta no banco de dados");
    }
}
