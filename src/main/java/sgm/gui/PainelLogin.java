/*
 * Login form with a name field, a password field, the Logar and Limpar buttons and a red error
 * label, all placed by absolute bounds. actionPerformed validates the input and asks fachada.login
 * for the user type. It records the name, the type and the target screen in GUIControl before
 * janela.drawWindow switches screens. A failure makes the panel taller and moves the buttons down
 * to make room for the message. criarCampos and criarBotoes are protected, run from the
 * constructor, and PainelEditarLogin overrides both.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;

public class PainelLogin extends JPanel implements ActionListener {

    private static final long serialVersionUID = 6482965723609219102L;

    /**
     * These fields are filled by the overridable criarCampos and criarBotoes, so an override that
     * reads them must call the super version first.
     */
    protected JLabel[] label;
    protected JButton[] botao;
    protected JTextField campoNome;
    protected JPasswordField campoSenha;
    protected JLabel labelErro;

    protected Fachada fachada;
    protected JanelaPrincipal janela;

    public PainelLogin(int xPos, int yPos, int largura, int altura,
                       Fachada fachada, JanelaPrincipal janela) {

        setLayout(null);
        setBounds(xPos, yPos, largura, altura);
        setBackground(Definicoes.COR_BRANCA);

        this.fachada = fachada;
        this.janela = janela;

        criarCampos();
        criarBotoes();

        setVisible(false);
    }

    protected void criarCampos() {
        // labelNome has two names, so this count may not exceed 2.
        label = new JLabel[Definicoes.NUM_LABELS_FIELDS_PAINEL_LOGIN];
        String[] labelNome = {"Login", "Senha"};

        for (int i = 0; i < label.length; i++) {
            label[i] = new JLabel(labelNome[i]);
            label[i].setBounds(10, 10 + (i * 30), 80, 20);
            add(label[i]);

        }
        campoNome = new JTextField();
        campoNome.setBounds(100, 10, 170, 20);
        add(campoNome);

        campoSenha = new JPasswordField(10);
        // Enter in the password field also reaches actionPerformed, with campoSenha as the source,
        // and logs in as the Logar button does.
        campoSenha.setActionCommand("OK");
        campoSenha.addActionListener(this);
        campoSenha.setBounds(100, 40, 170, 20);
        add(campoSenha);

        labelErro = new JLabel();
        labelErro.setBounds(100, 70, 170, 20);
        labelErro.setForeground(Definicoes.COR_VERMELHO);
        add(labelErro);
    }

    protected void criarBotoes() {
        botao = new JButton[Definicoes.NUM_BUTTONS_PAINEL_LOGIN];
        String[] buttonNome = {"Logar", "Limpar"};

        for (int i = 0; i < botao.length; i++) {
            botao[i] = new JButton(buttonNome[i]);
            // Places Logar at x=25 and Limpar at x=125 on row y=70, the same row as labelErro. The
            // label holds text only after a failure, when the buttons move down to y=100.
            botao[i].setBounds(25 + (i * 100), 70, 80, 20);
            add(botao[i]);

            botao[i].addActionListener(this);
        }
    }

    public void actionPerformed(ActionEvent e) {

        // Each event starts from the compact layout, which hides any earlier error.
        labelErro.setText("");

        botao[0].setBounds(25, 70, 80, 20);
        botao[1].setBounds(125, 70, 80, 20);

        setBounds(Definicoes.X_POS_PAINEL_LOGIN, Definicoes.Y_POS_PAINEL_LOGIN,
                Definicoes.LARGURA_PAINEL_LOGIN, Definicoes.ALTURA_PAINEL_LOGIN);

        if (e.getSource() == botao[0] || e.getSource() == campoSenha) {
            try {
                String login = campoNome.getText().trim();
                String password = new String(campoSenha.getPassword()).trim();

                if (login.equals("")) {
                    throw new Exception("Preencha o campo login");
                } else if (password.equals("")) {
                    throw new Exception("Preencha o campo senha");
                }

                // GUIControl is set only after this call returns; a failing login throws, and its
                // message appears through the catch.
                Enumeracoes.TipoUsuario tipoLogin = fachada.login(login, password);

                GUIControl.mudouTela = true;
                GUIControl.nomeUser = login;
                GUIControl.tipoUser = tipoLogin;

                // A type other than these two leaves telaAtual unchanged even though mudouTela is
                // set.
                if (tipoLogin == Enumeracoes.TipoUsuario.USER_DEFAULT) {
                    GUIControl.telaAtual = Enumeracoes.Tela.TELA_USER;
                    GUIControl.nomeTipoUser = "Usu\ufffdrio";
                } else if (tipoLogin == Enumeracoes.TipoUsuario.USER_ADM) {
                    GUIControl.telaAtual = Enumeracoes.Tela.TELA_ADM;
                    // PainelEditarLogin compares nomeTipoUser with this exact text to decide where
                    // voltar goes.
                    GUIControl.nomeTipoUser = "Administrador";
                }
                janela.drawWindow();

            } catch (Exception exc) {
                // Enlarge the panel to make room for the error message
                setBounds(Definicoes.X_POS_PAINEL_LOGIN, Definicoes.Y_POS_PAINEL_LOGIN,
                        Definicoes.LARGURA_PAINEL_LOGIN, Definicoes.ALTURA_PAINEL_LOGIN + Definicoes.VAR_ALTURA_PAINEL_LOGIN);
                labelErro.setText(exc.getMessage());
                botao[0].setBounds(25, 100, 80, 20);
                botao[1].setBounds(125, 100, 80, 20);
            }
        }
        // Clears both fields after every event. Limpar has no branch of its own and works only
        // through these two lines.
        campoNome.setText("");
        campoSenha.setText("");
    }




}
