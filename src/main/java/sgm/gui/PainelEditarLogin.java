/*
 * Lets a logged-in user change their password, reusing the PainelLogin layout with two extra
 * password rows and a voltar button. The superclass constructor calls the overridden criarCampos
 * and criarBotoes, which build the extra widgets and move the inherited ones. On Atualizar,
 * actionPerformed validates the four fields, confirms the old password through fachada.login and
 * saves the new one with fachada.atualizarUsuario. It then sets GUIControl so that
 * janela.drawWindow shows the user or admin screen. Every event first restores the compact layout
 * and ends by clearing all four fields.
 */
package sgm.gui;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;

public class PainelEditarLogin extends PainelLogin {

    private static final long serialVersionUID = 7138762524591330718L;

    /**
     * These fields and botaoV are assigned inside criarCampos and criarBotoes, which run from the
     * superclass constructor before this class's field initialisers. None of them may get an
     * initialiser, because it would overwrite the built widgets once construction finishes.
     */
    protected JLabel[] labelPlus;
    protected JPasswordField[] campoPlus;
    private JButton botaoV;

    public PainelEditarLogin(int xPos, int yPos, int largura, int altura,
                             Fachada fachada, JanelaPrincipal janela) {
        super(xPos, yPos, largura, altura, fachada, janela);
    }

    @Override
    protected void criarCampos() {
        super.criarCampos();

        // label[1] is the inherited password label, so campoSenha now takes the current password.
        label[1].setText("Senha antiga");

        // labelNome below has two names, so this constant may not exceed 2 or the loop throws
        // ArrayIndexOutOfBoundsException.
        labelPlus = new JLabel[Definicoes.NUM_PLUS_LABELS_FIELDS_PAINEL_EDITAR_LOGIN];
        campoPlus = new JPasswordField[Definicoes.NUM_PLUS_LABELS_FIELDS_PAINEL_EDITAR_LOGIN];

        String[] labelNome = {"Senha nova", "Confirmar senha"};

        for (int i = 0; i < labelPlus.length; i++) {
            labelPlus[i] = new JLabel(labelNome[i]);
            // Rows sit 30 pixels apart below the inherited ones at y=10 and y=40: Senha nova at
            // y=70 and Confirmar senha at y=100.
            labelPlus[i].setBounds(10, 70 + (i * 30), 80, 20);
            add(labelPlus[i]);

            campoPlus[i] = new JPasswordField();
            campoPlus[i].setBounds(100, 70 + (i * 30), 170, 20);
            add(campoPlus[i]);
        }

        // This shares row y=130 with the buttons. actionPerformed moves the buttons, voltar
        // included, to y=160 whenever a message is shown.
        labelErro.setBounds(100, 130, 170, 20);
    }

    @Override
    protected void criarBotoes() {
        super.criarBotoes();

        botao[0].setBounds(10, 130, 80, 20);
        botao[1].setBounds(110, 130, 80, 20);

        botao[0].setText("Atualizar");

        botaoV = new JButton("voltar");
        botaoV.setBounds(210, 130, 60, 20);
        add(botaoV);

        // botao[0] and botao[1] already have this listener from super.criarBotoes, so all three
        // buttons reach actionPerformed.
        botaoV.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        labelErro.setText("");

        botao[0].setBounds(25, 130, 80, 20);
        botao[1].setBounds(125, 130, 80, 20);
        botaoV.setBounds(210, 130, 60, 20);
        // Returns to the base height so that a message from an earlier attempt disappears.
        setBounds(Definicoes.X_POS_PAINEL_LOGIN, Definicoes.Y_POS_PAINEL_LOGIN,
                Definicoes.LARGURA_PAINEL_LOGIN, Definicoes.ALTURA_PAINEL_EDITAR_LOGIN);

        if (e.getSource() == botaoV) {
            GUIControl.mudouTela = true;

            // Chooses the screen by the nomeTipoUser text that PainelLogin stores, which is
            // "Administrador" for an admin login.
            if (GUIControl.nomeTipoUser.equalsIgnoreCase("Administrador")) {
                GUIControl.telaAtual = Enumeracoes.Tela.TELA_ADM;
            } else {
                GUIControl.telaAtual = Enumeracoes.Tela.TELA_USER;
            }
            janela.drawWindow();
        } else if (e.getSource() == botao[0]) {
            try {
                String login = campoNome.getText().trim();
                String passwordOld = new String(campoSenha.getPassword()).trim();
                String passwordNew = new String(campoPlus[0].getPassword()).trim();
                String passwordNew2 = new String(campoPlus[1].getPassword()).trim();

                // The checks run in this order and only the first one that fails is reported. For
                // example, an empty confirmation together with a wrong login reports the empty
                // confirmation.
                if (login.equals("")) {
                    throw new Exception("Preencha o campo login");
                } else if (passwordOld.equals("")) {
                    throw new Exception("Preencha o campo senha");
                } else if (passwordNew.equals("")) {
                    throw new Exception("Preencha o campo nova senha");
                } else if (passwordNew2.equals("")) {
                    throw new Exception("Preencha o campo confirmar senha");
                } else if (!login.equals(GUIControl.nomeUser)) {
                    throw new Exception("Digite o seu login corretamente");
                } else if (passwordNew.equals(passwordOld)) {
                    throw new Exception("Digite uma nova senha");
                } else if (!passwordNew.equals(passwordNew2)) {
                    throw new Exception("Confirme a nova senha");
                }
                // The old password must be the user's own: a wrong one throws
                // SenhaIncorretaException, shown like the checks above.
                fachada.login(login, passwordOld);
                // passwordNew2 equals passwordNew here, because the check above rejects any
                // difference.
                fachada.atualizarUsuario(login, passwordNew2);

                GUIControl.mudouTela = true;

                // If tipoUser is neither value, telaAtual keeps its old value even though
                // mudouTela is set.
                if (GUIControl.tipoUser == Enumeracoes.TipoUsuario.USER_DEFAULT) {
                    GUIControl.telaAtual = Enumeracoes.Tela.TELA_USER;
                } else if (GUIControl.tipoUser == Enumeracoes.TipoUsuario.USER_ADM) {
                    GUIControl.telaAtual = Enumeracoes.Tela.TELA_ADM;
                }
                janela.drawWindow();

            } catch (Exception exc) {
                // Enlarge the panel to make room for the error message
                setBounds(Definicoes.X_POS_PAINEL_LOGIN, Definicoes.Y_POS_PAINEL_LOGIN,
                        Definicoes.LARGURA_PAINEL_LOGIN, Definicoes.ALTURA_PAINEL_EDITAR_LOGIN + Definicoes.VAR_ALTURA_PAINEL_LOGIN);
                labelErro.setText(exc.getMessage());
                botao[0].setBounds(25, 160, 80, 20);
                botao[1].setBounds(125, 160, 80, 20);
                botaoV.setBounds(210, 160, 60, 20);
            }
        }
        // Runs on every path, failure included, so after an error the user retypes all four
        // fields.
        campoNome.setText("");
        campoSenha.setText("");
        campoPlus[0].setText("");
        campoPlus[1].setText("");
    }
}
