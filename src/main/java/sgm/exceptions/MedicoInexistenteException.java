/*
 * Checked exception built from a CPF string placed in its message.
 */
package sgm.exceptions;

public class MedicoInexistenteException extends Exception{
    public MedicoInexistenteException(String cpf){
        super("O cpf: " + cpf + "n\ufffdo consta no banco de dados");
    }
}
