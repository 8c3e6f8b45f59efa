/*
 * Checked exception whose message joins the given CPF to a fixed notice.
 */
package sgm.exceptions;

public class AuxiliarInexistenteException extends Exception{
    public AuxiliarInexistenteException(String cpf){
        super("O cpf: " + cpf + "n\ufffdo consta no banco de dados");
    }
}
