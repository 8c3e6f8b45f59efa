package sgm.fachada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sgm.BancoDeTeste;
import sgm.exceptions.SenhaIncorretaException;
import sgm.tiposAuxiliares.Enumeracoes.TipoUsuario;

class UsuarioTest {

	private Fachada fachada;

	@BeforeAll
	static void banco() {
		BancoDeTeste.iniciar();
	}

	UsuarioTest() {
		fachada = new Fachada();
	}

	@Test
	void administradorInicialEUsuarioCadastradoEntram() throws Exception {
		assertEquals(TipoUsuario.USER_ADM, fachada.login("admin", "admin"));
		fachada.cadastrarUsuario("ana", "s1");
		assertEquals(TipoUsuario.USER_DEFAULT, fachada.login("ana", "s1"));
	}

	@Test
	void loginDesconhecidoESenhaErradaSaoRecusadosComMensagem() throws Exception {
		SQLException desconhecido = assertThrows(SQLException.class, () -> fachada.login("ninguem", "x"));
		assertFalse(desconhecido.getMessage().isEmpty());
		SenhaIncorretaException errada = assertThrows(SenhaIncorretaException.class, () -> fachada.login("admin", "errada"));
		assertEquals("Senha incorreta", errada.getMessage());
	}

	@Test
	void usuarioTrocaASenhaEAdministradorORemove() throws Exception {
		fachada.cadastrarUsuario("bia", "velha");
		fachada.atualizarUsuario("bia", "nova");
		assertEquals(TipoUsuario.USER_DEFAULT, fachada.login("bia", "nova"));
		assertThrows(SenhaIncorretaException.class, () -> fachada.login("bia", "velha"));
		fachada.removerUsuario("bia");
		assertThrows(SQLException.class, () -> fachada.login("bia", "nova"));
	}
}
