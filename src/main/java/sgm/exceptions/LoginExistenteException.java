/*
 * Checked exception whose message embeds the login string it is given.
 */
package sgm.exceptions;

public class LoginExistenteException extends Exception {
    public LoginExistenteException(String login){
        super("O usu\ufffdrio: " + login + "j\ufffd consta no banco de dados");
    }
}
