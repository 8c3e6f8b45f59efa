/*
 * Holds a login, a password value and a one-character kind, all set by the constructor and then
 * only read.
 */
package sgm.tipos;

public class Usuario {

	private String login;
	private String senha;
	private char tipo;
	
	public Usuario(String login, String senha, char tipo) {
		this.login = login;
		this.senha = senha;
		this.tipo = tipo;
	}

	public String getLogin() {
		return login;
	}

	public String getSenha() {
		return senha;
	}

	public char getTipo() {
		return tipo;
	}
}
