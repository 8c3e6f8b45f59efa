/*
 * Builds each record panel directly with a real Fachada, sets its mode with setFuncionalidade,
 * fills its public fields and clicks its button. It then checks what was stored through the
 * Fachada. The tests whose input errors open a dialog use erroAoClicar and need a display; the
 * others run without one. Each test uses its own 9xx numbers, CPFs or login.
 */
package sgm.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sgm.BancoDeTeste;
import sgm.exceptions.AuxiliarInexistenteException;
import sgm.exceptions.MaeInexistenteException;
import sgm.exceptions.QuartoInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Mae;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Enumeracoes.TipoUsuario;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

/**
 * The record panels built as JanelaPrincipal builds them, with a real Fachada; no window needed.
 */
class PaineisTest {

	private final Fachada fachada = new Fachada();

	@BeforeAll
	static void banco() {
		BancoDeTeste.iniciar();
	}

	/**
	 * Clicks the button and returns the message of the error dialog it opens, which is closed at
	 * once; null when no dialog opens. Needs a display.
	 */
	private static String erroAoClicar(JButton botao) throws InterruptedException {
		// A one-element array lets the lambda write the message that the caller reads after join.
		String[] mensagem = new String[1];
		// While doClick runs on the test thread, this thread polls every 20 ms for a showing
		// JDialog. It takes the message of the JOptionPane that is the dialog's first component,
		// then disposes the dialog so the click can finish.
		Thread fechador = new Thread(() -> {
			while (mensagem[0] == null) {
				for (Window janela : Window.getWindows()) {
					if (janela instanceof JDialog && janela.isShowing()) {
						// String.valueOf turns the message object into text for the contains
						// checks.
						mensagem[0] = String.valueOf(((JOptionPane) ((JDialog) janela).getContentPane().getComponent(0)).getMessage());
						janela.dispose();
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		fechador.start();
		botao.doClick();
		// When no dialog opened, mensagem stays null. The interrupt ends the watcher's sleep so
		// join returns, and null is the result.
		fechador.interrupt();
		fechador.join();
		return mensagem[0];
	}

	@Test
	void maeCadastradaEmQuartoNovoEAtualizada() throws Exception {
		PainelMae painel = new PainelMae(350, 40, 435, 210, fachada, null);
		// The rooms are registered before setSelectedItem. A combo that is not editable ignores
		// items it does not hold, so 901 and 902 must be in its list by then.
		fachada.cadastrarQuarto(901, 9001, new Valor(50));
		fachada.cadastrarQuarto(902, 9002, new Valor(50));
		painel.setFuncionalidade(Tela.TELA_CADASTRAR);
		painel.campo[0].setText("m901");
		painel.campo[1].setText("Alice");
		painel.campo[2].setText("5551234");
		painel.combo.setSelectedItem(901);
		painel.botao.doClick();
		// campo[0] is not retyped, so the update relies on the CPF m901 staying in the field after
		// the mode change.
		painel.setFuncionalidade(Tela.TELA_ATUALIZAR);
		painel.campo[1].setText("Alice Reis");
		painel.campo[2].setText("32221234");
		painel.combo.setSelectedItem(902);
		painel.botao.doClick();
		Mae mae = fachada.localizarMae(new Cpf("m901"));
		assertEquals("Alice Reis", mae.getNome());
		assertEquals(32221234, mae.getTelefone().numero);
		assertEquals(902, mae.getQuarto().getNumero());
	}

	@Test
	void partoCadastradoComMaeMedicoEAuxiliares() throws Exception {
		fachada.cadastrarMae(new Cpf("m911"), "Bruna", new Telefone(5551234), "Rua G", "Davi", 0);
		fachada.cadastrarMedico(new Cpf("d911"), "Dr Reis", new Telefone(5551234), new Valor(9000));
		fachada.cadastrarAuxiliar(new Cpf("a911"), "Gil", new Telefone(5551234), new Valor(2000), "neo", new Cpf(""));
		fachada.cadastrarAuxiliar(new Cpf("a912"), "Ivi", new Telefone(5551234), new Valor(2000), "neo", new Cpf(""));
		PainelParto painel = new PainelParto(350, 40, 435, 210, fachada, null);
		painel.setFuncionalidade(Tela.TELA_CADASTRAR);
		// The fields in order are code, type, value, day, month, year, mother CPF, doctor CPF and
		// auxiliary CPFs; the space after the comma is part of the input.
		String[] valores = {"911", "c", "700", "5", "3", "2009", "m911", "d911", "a911, a912"};
		for (int i = 0; i < valores.length; i++) {
			painel.campo[i].setText(valores[i]);
		}
		painel.botao.doClick();
		Parto parto = fachada.localizarParto(911);
		assertEquals("Bruna", parto.getMae().getNome());
		assertEquals("Dr Reis", parto.getMedico().getNome());
		assertEquals(2, parto.getAuxiliares().size());

		// The consult uses code 911, still in campo[0], and fills the other fields from the stored
		// birth.
		painel.setFuncionalidade(Tela.TELA_CONSULTAR);
		painel.botao.doClick();
		assertEquals("m911", painel.campo[6].getText());
		assertEquals("d911", painel.campo[7].getText());
		// The auxiliaries come back joined by a comma with no space, in either order, so both
		// orders are accepted.
		assertTrue(painel.campo[8].getText().matches("a911,a912|a912,a911"));
	}

	@Test
	void medicoComSalarioDeCincoDigitos() throws Exception {
		PainelMedico painel = new PainelMedico(350, 40, 435, 210, fachada, null);
		painel.setFuncionalidade(Tela.TELA_CADASTRAR);
		painel.campo[0].setText("d921");
		painel.campo[1].setText("Dr Ney");
		painel.campo[2].setText("5551234");
		// A five-digit salary of 15000 must be stored and read back as "R$ 15000.0".
		painel.campo[3].setText("15000");
		painel.botao.doClick();
		assertEquals("R$ 15000.0", fachada.localizarMedico(new Cpf("d921")).getSalario().toString());
	}

	@Test
	void auxiliarSemSupervisorConsultadoComSupervisorVazio() throws Exception {
		fachada.cadastrarAuxiliar(new Cpf("a931"), "Sol", new Telefone(5551234), new Valor(2000), "neo", new Cpf(""));
		PainelAuxiliar painel = new PainelAuxiliar(350, 40, 435, 210, fachada, null);
		painel.setFuncionalidade(Tela.TELA_CONSULTAR);
		painel.campo[0].setText("a931");
		painel.botao.doClick();
		assertEquals("Sol", painel.campo[1].getText());
		// For an auxiliary with no supervisor, the supervisor field campo[5] must be empty text.
		assertEquals("", painel.campo[5].getText());
	}

	@Test
	void numerosInvalidosSaoMostradosSemGravar() throws Exception {
		// erroAoClicar can only catch the dialog when a display is present.
		assumeFalse(GraphicsEnvironment.isHeadless());
		PainelAuxiliar auxiliar = new PainelAuxiliar(350, 40, 435, 210, fachada, null);
		auxiliar.setFuncionalidade(Tela.TELA_CADASTRAR);
		auxiliar.campo[0].setText("a941");
		// A ten-digit phone is refused: the dialog must quote the typed text, and no auxiliary
		// a941 is stored.
		auxiliar.campo[2].setText("8132221234");
		auxiliar.campo[3].setText("2000");
		assertTrue(erroAoClicar(auxiliar.botao).contains("8132221234"));
		assertThrows(AuxiliarInexistenteException.class, () -> fachada.localizarAuxiliar(new Cpf("a941")));

		PainelQuarto quarto = new PainelQuarto(350, 40, 435, 210, fachada, null);
		quarto.setFuncionalidade(Tela.TELA_CADASTRAR);
		quarto.campo[0].setText("951");
		quarto.campo[1].setText("9051");
		// A room cost with a decimal part, "12.50", is refused in the same way, and room 951 is
		// not stored.
		quarto.campo[2].setText("12.50");
		assertTrue(erroAoClicar(quarto.botao).contains("12.50"));
		assertThrows(QuartoInexistenteException.class, () -> fachada.localizarQuarto(951));

		fachada.cadastrarQuarto(952, 9052, new Valor(50));
		PainelMae mae = new PainelMae(350, 40, 435, 210, fachada, null);
		mae.setFuncionalidade(Tela.TELA_CADASTRAR);
		mae.campo[0].setText("m951");
		// An eleven-digit phone is refused for a mother. Room 952 is registered first, so this
		// input is the cause of the dialog.
		mae.campo[2].setText("81999998888");
		assertTrue(erroAoClicar(mae.botao).contains("81999998888"));
		assertThrows(MaeInexistenteException.class, () -> fachada.localizarMae(new Cpf("m951")));

		PainelFilho filho = new PainelFilho(350, 40, 435, 210, fachada, null);
		filho.setFuncionalidade(Tela.TELA_CONSULTAR);
		// Codes that are not numbers are refused in consult mode, with the typed text quoted in
		// the message.
		filho.campo[0].setText("um");
		assertTrue(erroAoClicar(filho.botao).contains("um"));

		PainelParto parto = new PainelParto(350, 40, 435, 210, fachada, null);
		parto.setFuncionalidade(Tela.TELA_CONSULTAR);
		parto.campo[0].setText("dois");
		assertTrue(erroAoClicar(parto.botao).contains("dois"));
	}

	@Test
	void editarLoginRecusaSenhaAntigaErrada() throws Exception {
		fachada.cadastrarUsuario("caio", "velha");
		// GUIControl.nomeUser is set to caio, as it would be after caio logs in.
		GUIControl.nomeUser = "caio";
		PainelEditarLogin painel = new PainelEditarLogin(10, 40, 280, 160, fachada, null);
		painel.campoNome.setText("caio");
		painel.campoSenha.setText("errada");
		painel.campoPlus[0].setText("nova");
		painel.campoPlus[1].setText("nova");
		// A wrong old password must show "Senha incorreta" and leave the stored password
		// unchanged, so "velha" still logs in.
		painel.botao[0].doClick();
		assertEquals("Senha incorreta", painel.labelErro.getText());
		assertEquals(TipoUsuario.USER_DEFAULT, fachada.login("caio", "velha"));
	}
}
