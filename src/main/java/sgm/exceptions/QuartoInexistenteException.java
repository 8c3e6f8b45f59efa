/*
 * Thrown by ControladorQuarto.localizar when the repository returns no Quarto for numero.
 */
package sgm.exceptions;

public class QuartoInexistenteException extends Exception{
    public QuartoInexistenteException(int numero){
        super("O quarto: "+ numero + "n\ufffdo consta no banco de dados");
    }
}
