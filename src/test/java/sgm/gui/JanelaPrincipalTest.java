/*
 * Starts the whole program through Principal.main and finds its visible main window. It then
 * drives the login panel with an empty login, a wrong password and the right credentials, and
 * finally logs out. painel and logar reach the panels' fields and buttons directly, by type and by
 * position.
 */
package sgm.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import sgm.BancoDeTeste;

/**
 * Starts the program as Principal.main does; needs a display (CI runs the tests under Xvfb).
 */
class JanelaPrincipalTest {

	/**
	 * Returns the first content-pane component whose class is exactly the one asked for, so a
	 * subclass does not match. When none is found the test fails with the class name.
	 */
	private static <T> T painel(JanelaPrincipal janela, Class<T> classe) {
		for (Component componente : janela.getContentPane().getComponents()) {
			if (componente.getClass() == classe) {
				return classe.cast(componente);
			}
		}
		throw new AssertionError(classe.getSimpleName());
	}

	/**
	 * Fills both fields and clicks the first button of the panel, which these tests use as the
	 * login button.
	 */
	private static void logar(PainelLogin login, String usuario, String senha) {
		login.campoNome.setText(usuario);
		login.campoSenha.setText(senha);
		login.botao[0].doClick();
	}

	@Test
	void programaAbreNoLoginEntraESai() throws Exception {
		// With no display the test is skipped, not failed.
		assumeFalse(GraphicsEnvironment.isHeadless());
		BancoDeTeste.iniciar();
		// Principal is in the default package, so it is reached by name.
		Class.forName("Principal").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		JanelaPrincipal janela = null;
		// The last visible JanelaPrincipal among all frames is kept.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof JanelaPrincipal && frame.isVisible()) {
				janela = (JanelaPrincipal) frame;
			}
		}
		assertEquals(".: SGM :. - Sistema de Gerenciamento de Maternidade", janela.getTitle());
		assertEquals(800, janela.getWidth());
		assertEquals(600, janela.getHeight());
		PainelLogin login = painel(janela, PainelLogin.class);
		assertTrue(login.isVisible());

		// An empty login is refused before the password is checked, and the message appears in
		// labelErro.
		logar(login, "", "admin");
		assertEquals("Preencha o campo login", login.labelErro.getText());
		logar(login, "admin", "senha errada");
		assertEquals("Senha incorreta", login.labelErro.getText());

		logar(login, "admin", "admin");
		PainelHeaderLogado header = painel(janela, PainelHeaderLogado.class);
		assertTrue(painel(janela, PainelPrincipalAdministrador.class).isVisible());
		// The header's component 0 is expected to show the login and the user kind.
		assertEquals("admin - Administrador", ((JLabel) header.getComponent(0)).getText());

		// Component 3 of the header is expected to be the Logout button; clicking it must bring
		// back the login panel and hide the header.
		JButton logout = (JButton) header.getComponent(3);
		assertEquals("Logout", logout.getText());
		logout.doClick();
		assertTrue(login.isVisible());
		assertFalse(header.isVisible());
		janela.dispose();
	}
}
