/*
 * Checked exception whose message embeds the CPF string passed to it.
 */
package sgm.exceptions;

public class MedicoExistenteException extends Exception{
    public MedicoExistenteException(String cpf){
        super("O cpf: " + cpf + "j\ufffd consta no banco de dados");
    }
}
