/*
 * Tests logging in, registering a user, changing a password and removing a user through the
 * Fachada. It also checks the exception types and messages for an unknown login and for a wrong
 * password.
 */
package sgm.fachada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sgm.BancoDeTeste;
import sgm.exceptions.LoginInexistenteException;
import sgm.exceptions.SenhaIncorretaException;
import sgm.repositorio.RepositorioUsuario;
import sgm.tiposAuxiliares.Enumeracoes.TipoUsuario;

class UsuarioTest {

	private Fachada fachada;

	@BeforeAll
	static void banco() {
		BancoDeTeste.iniciar();
	}

	/**
	 * JUnit creates one instance per test method, so each test gets its own Fachada from this
	 * constructor.
	 */
	UsuarioTest() {
		fachada = new Fachada();
	}

	@Test
	void administradorInicialEUsuarioCadastradoEntram() throws Exception {
		// The admin/admin account is expected to exist without being registered by any test.
		assertEquals(TipoUsuario.USER_ADM, fachada.login("admin", "admin"));
		fachada.cadastrarUsuario("ana", "s-1");
		assertEquals(TipoUsuario.USER_DEFAULT, fachada.login("ana", "s-1"));
		// Only a salted hash of the password is stored (Base64 holds no "-").
		assertFalse(new RepositorioUsuario().localizar("ana").getSenha().contains("s-1"));
	}

	@Test
	void loginDesconhecidoESenhaErradaSaoRecusadosComMensagem() throws Exception {
		// The unknown login has to appear in the exception message.
		LoginInexistenteException desconhecido = assertThrows(LoginInexistenteException.class, () -> fachada.login("ninguem", "x"));
		assertTrue(desconhecido.getMessage().contains("ninguem"));
		SenhaIncorretaException errada = assertThrows(SenhaIncorretaException.class, () -> fachada.login("admin", "errada"));
		assertEquals("Senha incorreta", errada.getMessage());
	}

	@Test
	void usuarioTrocaASenhaEAdministradorORemove() throws Exception {
		fachada.cadastrarUsuario("bia", "velha");
		// After the change, the old password must be refused and the new one accepted, still as a
		// default user.
		fachada.atualizarUsuario("bia", "nova");
		assertEquals(TipoUsuario.USER_DEFAULT, fachada.login("bia", "nova"));
		assertThrows(SenhaIncorretaException.class, () -> fachada.login("bia", "velha"));
		// Once bia is removed, logging in as bia has to fail as an unknown login, not as a wrong
		// password.
		fachada.removerUsuario("bia");
		assertThrows(LoginInexistenteException.class, () -> fachada.login("bia", "nova"));
	}
}
