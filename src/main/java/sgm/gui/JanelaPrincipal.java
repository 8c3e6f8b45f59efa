/*
 * Builds the one application window and creates every screen panel once, at fixed absolute
 * positions, handing each the shared Fachada and the window itself. drawWindow reads the static
 * fields of GUIControl (mudouTela, telaAtual, tipoBasico, nomeUser, nomeTipoUser), hides every
 * panel and then shows the set that matches the current screen. It does nothing unless mudouTela
 * is true, and it clears that flag. drawWindow finds each panel by its fixed index in painel and
 * casts it to the expected class, so the indices must stay as the constructor assigns them.
 */
package sgm.gui;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Enumeracoes.TipoBasico;

public class JanelaPrincipal extends JFrame {

	private static final long serialVersionUID = -1741654309927852562L;
	/**
	 * Fixed index map: 0 login, 1 logged-in header, 2 user main, 3 admin main, 4 edit login, 5 to
	 * 11 the per-type form panels, 12 reports, 13 listing.
	 */
	private JPanel[] painel = new JPanel[Enumeracoes.NUM_TELAS];
	/**
	 * The image path is relative, so it is resolved against the process working directory.
	 */
	private ImageIcon icon = new ImageIcon("images/logoSGM.jpg");
	private final JLabel imagem = new JLabel(icon);
	private Fachada fachada;
	
	public JanelaPrincipal() {
		super(".: SGM :. - Sistema de Gerenciamento de Maternidade");
		try {
			// The look and feel is set before any panel is built, so the components created below
			// use it; on failure a dialog is shown and construction continues with the current
			// look and feel.
			UIManager.setLookAndFeel(new WindowsLookAndFeel());
		}
		catch (UnsupportedLookAndFeelException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "ERRO", JOptionPane.ERROR_MESSAGE);
		}
		   
		// With a null layout every child is placed only by its own setBounds, which is why all
		// positions and sizes are passed in explicitly.
		setLayout(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBackground(Definicoes.COR_AZUL_CLARO);
		getContentPane().setBackground(Definicoes.COR_AZUL_CLARO);
		
		setResizable(false);
		
		// A single Fachada instance is shared by every panel.
		fachada = new Fachada();
		
		// Only the login panel is made visible here; PainelAuxiliar and PainelBercario hide
		// themselves in their constructors.
		painel[0] = new PainelLogin(Definicoes.X_POS_PAINEL_LOGIN, Definicoes.Y_POS_PAINEL_LOGIN,
				Definicoes.LARGURA_PAINEL_LOGIN, Definicoes.ALTURA_PAINEL_LOGIN, fachada, this);
		add(painel[0]);
		painel[0].setVisible(true);
	    
		painel[1] = new PainelHeaderLogado(Definicoes.X_POS_PAINEL_HEADER_LOGADO, Definicoes.Y_POS_PAINEL_HEADER_LOGADO,
				Definicoes.LARGURA_PAINEL_HEADER_LOGADO, Definicoes.ALTURA_PAINEL_HEADER_LOGADO, fachada, this);
		add(painel[1]);
		
		painel[2] = new PainelPrincipalUsuario(Definicoes.X_POS_PAINEL_PRINCIPAL_USUARIO, Definicoes.Y_POS_PAINEL_PRINCIPAL_USUARIO,
				Definicoes.LARGURA_PAINEL_PRINCIPAL_USUARIO, Definicoes.ALTURA_PAINEL_PRINCIPAL_USUARIO, fachada, this);
		add(painel[2]);
		
		painel[3] = new PainelPrincipalAdministrador(Definicoes.X_POS_PAINEL_PRINCIPAL_ADM, Definicoes.Y_POS_PAINEL_PRINCIPAL_ADM,
				Definicoes.LARGURA_PAINEL_PRINCIPAL_ADM, Definicoes.ALTURA_PAINEL_PRINCIPAL_ADM, fachada, this);
		add(painel[3]);
		
		// The edit-login panel reuses the login panel's position and width, but has its own
		// height.
		painel[4] = new PainelEditarLogin(Definicoes.X_POS_PAINEL_LOGIN, Definicoes.Y_POS_PAINEL_LOGIN,
				Definicoes.LARGURA_PAINEL_LOGIN, Definicoes.ALTURA_PAINEL_EDITAR_LOGIN, fachada, this);
		add(painel[4]);
		
		// Panels 5 to 11 all share the same bounds; drawWindow shows at most one of them at a
		// time, chosen by tipoBasico.
		painel[5] = new PainelAuxiliar(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[5]);
		
		painel[6] = new PainelBercario(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[6]);
		
		painel[7] = new PainelFilho(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[7]);
		
		painel[8] = new PainelMae(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[8]);
		
		painel[9] = new PainelMedico(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[9]);
		
		painel[10] = new PainelParto(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[10]);
		
		painel[11] = new PainelQuarto(Definicoes.X_POS_PAINEL_TIPO, Definicoes.Y_POS_PAINEL_TIPO,
				Definicoes.LARGURA_PAINEL_TIPO, Definicoes.ALTURA_PAINEL_TIPO, fachada, this);
		add(painel[11]);
		
		// The listing panel (13) is built before the reports panel (12) because the reports panel
		// takes it as a constructor argument.
		painel[13] = new PainelListar(Definicoes.X_POS_PAINEL_LISTAR, Definicoes.Y_POS_PAINEL_LISTAR,
				Definicoes.LARGURA_PAINEL_LISTAR, Definicoes.ALTURA_PAINEL_LISTAR, fachada, this);
		add(painel[13]);
		
		painel[12] = new PainelRelatorios(Definicoes.X_POS_PAINEL_RELATORIOS, Definicoes.Y_POS_PAINEL_RELATORIOS,
				Definicoes.LARGURA_PAINEL_RELATORIOS, Definicoes.ALTURA_PAINEL_RELATORIOS, fachada, this, (PainelListar)painel[13]);
		add(painel[12]);
		
		
		// The logo sits at (7, 410) at the icon's natural size.
		imagem.setBounds(7, 410, icon.getIconWidth(), icon.getIconHeight());
		add(imagem);
		
		setBounds(Definicoes.X_POS_JANELA_PRINCIPAL, Definicoes.Y_POS_JANELA_PRINCIPAL,
				Definicoes.LARGURA_JANELA_PRINCIPAL, Definicoes.ALTURA_JANELA_PRINCIPAL);
	}
	
	// metodo para atualizar a tela
	public void drawWindow() {
		// se a tela atual mudou
		if(GUIControl.mudouTela) {
			// The flag is cleared first, so later calls do nothing until the screen changes again.
			GUIControl.mudouTela = false;
			// faz com que todos os paineis fiquem invisiveis
			for(int i=0; i< painel.length; i++) {
				// Everything is hidden first, so no panel from the previous screen stays on top of
				// the new one.
				painel[i].setVisible(false);	
			}
			// The login screen shows panel 0 alone, without the header.
			if(GUIControl.telaAtual == Tela.TELA_LOGIN) {
				painel[0].setVisible(true);
			}
			else {				
				// define no painel que contem o cabecalho o nome do usuario
				painel[1].setVisible(true);
				((PainelHeaderLogado)painel[1]).editarLabelNomeUser(GUIControl.nomeUser+" - "+GUIControl.nomeTipoUser);
				// se a tela deve conter os botoes para ADM ou user
				if( GUIControl.telaAtual == Tela.TELA_USER || GUIControl.telaAtual == Tela.TELA_ADM 
						|| GUIControl.telaAtual == Tela.TELA_CONSULTAR || GUIControl.telaAtual == Tela.TELA_ATUALIZAR
						|| GUIControl.telaAtual == Tela.TELA_CADASTRAR || GUIControl.telaAtual == Tela.TELA_REMOVER) {								
					// se esta na tela de ADM ou User deve resetar a tela
					if(GUIControl.telaAtual == Tela.TELA_USER || GUIControl.telaAtual == Tela.TELA_ADM) {
						((PainelPrincipalUsuario)painel[2]).reset();
					}
					// Panel 2 is shown for the user, admin and four CRUD screens, but reset() is
					// called only on arrival at TELA_USER or TELA_ADM, not on the CRUD screens.
					painel[2].setVisible(true);
					
					// se for adm exibe o painel de ADM
					if(GUIControl.nomeTipoUser.equalsIgnoreCase("Administrador")) {
						// Admin rights are decided by comparing the type name text, ignoring case,
						// so "administrador" also matches; tipoUser is not checked here.
						painel[3].setVisible(true);
					}					
					// dependendo do tipo da tela atual exibe o painel referente a esse tipo
					if(GUIControl.tipoBasico == TipoBasico.TELA_AUXILIAR) {
						((PainelAuxiliar)painel[5]).setFuncionalidade(GUIControl.telaAtual);
						// setFuncionalidade runs before the panel is shown, so its fields are
						// cleared and its button is relabelled for telaAtual. If tipoBasico
						// matches none of the branches, for example NENHUM_TIPO_BASICO, no form
						// panel is shown.
						painel[5].setVisible(true);		
					}
					else if(GUIControl.tipoBasico == TipoBasico.TELA_BERCARIO) {
						((PainelBercario)painel[6]).setFuncionalidade(GUIControl.telaAtual);
						painel[6].setVisible(true);						
					}
					else if(GUIControl.tipoBasico == TipoBasico.TELA_FILHO) {
						((PainelFilho)painel[7]).setFuncionalidade(GUIControl.telaAtual);
						painel[7].setVisible(true);						
					}
					else if(GUIControl.tipoBasico == TipoBasico.TELA_MAE) {
						((PainelMae)painel[8]).setFuncionalidade(GUIControl.telaAtual);
						painel[8].setVisible(true);						
					}
					else if(GUIControl.tipoBasico == TipoBasico.TELA_MEDICO) {
						((PainelMedico)painel[9]).setFuncionalidade(GUIControl.telaAtual);
						painel[9].setVisible(true);						
					}
					else if(GUIControl.tipoBasico == TipoBasico.TELA_PARTO) {
						((PainelParto)painel[10]).setFuncionalidade(GUIControl.telaAtual);
						painel[10].setVisible(true);						
					}	
					else if(GUIControl.tipoBasico == TipoBasico.TELA_QUARTO) {
						((PainelQuarto)painel[11]).setFuncionalidade(GUIControl.telaAtual);
						painel[11].setVisible(true);						
					}
					
				}
				// se a proxima tela eh a de edicao
				else if(GUIControl.telaAtual == Tela.TELA_EDITAR_LOGIN) {
					// The edit-login screen shows panel 4 together with the header.
					painel[4].setVisible(true);
				}
				// se a proxima tela eh a de relatorios
				else if( GUIControl.telaAtual == Tela.TELA_RELATORIOS ) {
					painel[12].setVisible(true);
				}
				else if ( GUIControl.telaAtual == Tela.TELA_LISTAR) {
					// The listing screen keeps the reports panel (12) visible and shows the
					// listing panel (13) alongside it.
					painel[12].setVisible(true);
					painel[13].setVisible(true);
				}
			}
		}		
	}	
}
