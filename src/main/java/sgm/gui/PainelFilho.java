/*
 * Form for looking up, removing, updating or registering a Filho by its integer code, with one
 * panel serving all four operations. setFuncionalidade picks the operation, locks or unlocks the
 * name, bercario and parto fields and relabels the single button. actionPerformed then reads
 * campo[0] as the code and calls the matching fachada method. A lookup writes its result back into
 * the fields, and each handled failure is shown in an error dialog.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sgm.exceptions.FilhoExistenteException;
import sgm.exceptions.FilhoInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Bercario;
import sgm.tipos.Filho;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;

public class PainelFilho extends JPanel implements ActionListener {

    protected JLabel[] label;
    protected JTextField[] campo;

    protected JButton botao;
    protected JLabel labelErro;

    /**
     * Stays null until setFuncionalidade runs. Until then a click parses the code, matches no
     * branch and does nothing.
     */
    protected Enumeracoes.Tela funcao;

    protected Fachada fachada;
    protected JanelaPrincipal janela;

    public PainelFilho(int xPos, int yPos, int largura, int altura,
                       Fachada fachada, JanelaPrincipal janela) {

        // The label and field arrays share one size, which may be at most 4 because criarCampos
        // has four names.
        label = new JLabel[Definicoes.NUM_LABELS_FILHO];
        campo = new JTextField[Definicoes.NUM_LABELS_FILHO];

        // With the null layout, each widget is placed only by the setBounds calls that follow.
        setLayout(null);
        setBounds(xPos, yPos, largura, altura);
        setBackground(Definicoes.COR_BRANCA);

        this.fachada = fachada;
        this.janela = janela;

        criarCampos();
        criarBotoes();

        setVisible(false);
    }

    private void criarCampos() {
        String[] labelNome = {"Codigo", "Nome", "Bercario", "Codigo Parto"};

        for (int i = 0; i < label.length; i++) {
            label[i] = new JLabel(labelNome[i]);
            // Rows sit 30 pixels apart from y=10: Codigo at 10, Nome at 40, Bercario at 70 and
            // Codigo Parto at 100. The button sits below them at y=130.
            label[i].setBounds(10, 10 + (i * 30), 110, 20);
            add(label[i]);

            campo[i] = new JTextField();
            campo[i].setBounds(130, 10 + (i * 30), 150, 20);
            add(campo[i]);
        }
        labelErro = new JLabel();
        labelErro.setBounds(70, 70, 150, 20);
        labelErro.setForeground(Definicoes.COR_VERMELHO);
        add(labelErro);
    }

    private void criarBotoes() {
        botao = new JButton();
        botao.setBounds(25, 130, 100, 20);
        add(botao);

        botao.addActionListener(this);
    }

    public void setFuncionalidade(Enumeracoes.Tela funcao) {
        this.funcao = funcao;

        if ((this.funcao == Enumeracoes.Tela.TELA_CONSULTAR) ||
                (this.funcao == Enumeracoes.Tela.TELA_REMOVER)) {
            // Starts at 1, so campo[0] (the code) stays editable and keeps its text, and the same
            // code can be reused after switching operation.
            for (int i = 1; i < campo.length; i++) {
                campo[i].setText("");
                campo[i].setEditable(false);
            }
            botao.setText("Consultar");
            if (this.funcao == Enumeracoes.Tela.TELA_REMOVER) {
                botao.setText("Remover");
            }
        } else {
            // Any mode other than consultar or remover lands here with editable fields.
            // actionPerformed acts only on TELA_ATUALIZAR and TELA_CADASTRAR.
            for (int i = 1; i < campo.length; i++) {
                campo[i].setText("");
                campo[i].setEditable(true);
            }
            botao.setText("Cadastrar");
            if (this.funcao == Enumeracoes.Tela.TELA_ATUALIZAR) {
                botao.setText("Atualizar");
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == botao) {
            try {
                // A blank or non-numeric code, bercario or parto raises NumberFormatException,
                // which the last catch shows in a dialog.
                int codigo = Integer.parseInt(campo[0].getText().trim());

                if (funcao == Enumeracoes.Tela.TELA_CONSULTAR) {
                    // Writes the found Filho back into the form, showing the bercario by its
                    // number and the parto by its code.
                    Filho resposta = fachada.localizarFilho(codigo);
                    campo[1].setText(resposta.getNome());
                    campo[2].setText("" + resposta.getBercario().getNumero());
                    campo[3].setText("" + resposta.getParto().getCodigo());

                } else if (funcao == Enumeracoes.Tela.TELA_REMOVER) {

                    // Success shows no message and leaves the form as typed.
                    fachada.removerFilho(codigo);

                } else if (funcao == Enumeracoes.Tela.TELA_ATUALIZAR) {
                    String nome = campo[1].getText().trim();
                    String strBerc = campo[2].getText().trim();
                    String strPart = campo[3].getText().trim();
                    // Bercario and parto must parse as integers.
                    int numBerc = Integer.parseInt(strBerc);
                    int codParto = Integer.parseInt(strPart);


                    // Only the bercario number comes from the form; the other constructor
                    // arguments are 0 and null.
                    Bercario berc = new Bercario(numBerc, 0, null, null);


                    fachada.atualizarFilho(codigo, nome, codParto, berc);

                } else if (funcao == Enumeracoes.Tela.TELA_CADASTRAR) {
                    // Parses the same way as the update branch, so a non-numeric bercario or parto
                    // stops before fachada is called.
                    String nome = campo[1].getText().trim();
                    String strBerc = campo[2].getText().trim();
                    String strPart = campo[3].getText().trim();
                    int numBerc = Integer.parseInt(strBerc);
                    int codParto = Integer.parseInt(strPart);

                    Bercario berc = new Bercario(numBerc,0,null,null);

                    fachada.cadastrarFilho(codigo, nome, codParto, berc);
                }
            } catch (FilhoInexistenteException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (ClassNotFoundException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (SQLException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (FilhoExistenteException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (NumberFormatException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            }

        }

    }
}
