/*
 * Top bar shown while a user is logged in, holding the user-name label and the Editar, Relatorios
 * and Logout buttons. Each button sets the shared GUIControl fields for the next screen, and
 * actionPerformed then always calls janela.drawWindow to redraw.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;

public class PainelHeaderLogado extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;

    private JLabel labelNomeUser;
    private JButton[] botao;

    private JanelaPrincipal janela;

    public PainelHeaderLogado(int xPos, int yPos, int largura, int altura,
                              Fachada fachada, JanelaPrincipal janela) {
        botao = new JButton[Definicoes.NUM_BUTTONS_HEADER_LOGADO];

        setLayout(null);
        setBounds(xPos, yPos, largura, altura);
        setBackground(Definicoes.COR_BRANCA);

        this.janela = janela;

        criarAtributos();

        setVisible(false);
    }

    private void criarAtributos() {
        labelNomeUser = new JLabel();
        labelNomeUser.setBounds(10, 5, 200, 20);
        add(labelNomeUser);

        String[] buttonNome = {"Editar", "Relatorios", "Logout"};

        for (int i = 0; i < botao.length; i++) {
            botao[i] = new JButton(buttonNome[i]);
            // Buttons sit 240 pixels apart from x=220, at 220, 460 and 700. buttonNome has three
            // names, so the button count may not exceed 3.
            botao[i].setBounds(220 + (i * 240), 5, 80, 20);
            add(botao[i]);

            botao[i].addActionListener(this);
        }
    }

    /**
     * The label text is set only from outside; this panel never fills it itself.
     */
    public void editarLabelNomeUser(String txt) {

        labelNomeUser.setText(txt);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == botao[0]) {

            GUIControl.mudouTela = true;
            GUIControl.telaAtual = Enumeracoes.Tela.TELA_EDITAR_LOGIN;

        } else if (e.getSource() == botao[1]) {

            GUIControl.mudouTela = true;
            GUIControl.telaAtual = Enumeracoes.Tela.TELA_RELATORIOS;

        } else if (e.getSource() == botao[2]) {

            // Logout clears the user name, the user-type text, the user type and the basic-type
            // selection before switching to the login screen.
            GUIControl.nomeUser = "";
            GUIControl.nomeTipoUser = "";
            GUIControl.tipoUser = Enumeracoes.TipoUsuario.NO_USER;
            GUIControl.mudouTela = true;
            GUIControl.telaAtual = Enumeracoes.Tela.TELA_LOGIN;
            GUIControl.tipoBasico = Enumeracoes.TipoBasico.NENHUM_TIPO_BASICO;

        }
        // Runs for all three buttons, after GUIControl has been updated.
        janela.drawWindow();
    }
}
