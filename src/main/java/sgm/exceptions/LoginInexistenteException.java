/*
 * Thrown by ControladorSistema.login and localizar when no user matches the login.
 */
package sgm.exceptions;

public class LoginInexistenteException extends Exception {
    public LoginInexistenteException(String login){
        super("O usu\ufffdrio: " + login + "n\ufffdo consta no banco de dados");
    }
}
