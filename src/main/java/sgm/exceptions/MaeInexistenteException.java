/*
 * Checked exception carrying the CPF string it receives inside its message.
 */
package sgm.exceptions;

public class MaeInexistenteException extends Exception{
    public MaeInexistenteException(String cpf){
        super("O cpf: " + cpf + "n\ufffdo consta no banco de dados");
    }
}
