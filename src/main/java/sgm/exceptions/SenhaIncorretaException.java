/*
 * Thrown by ControladorSistema.login when the password fails the hash comparison.
 */
package sgm.exceptions;

public class SenhaIncorretaException extends Exception {
    public SenhaIncorretaException(){
        super("Senha incorreta");
    }
}
