/*
 * Form for looking up, removing, updating or registering a Mae by CPF, with one panel serving all
 * four operations. setFuncionalidade picks the operation, locks or unlocks the text fields, swaps
 * the room combo for a read-only room label and relabels the single button. The combo is filled
 * with room numbers from fachada.listarQuartos, and actionPerformed reads the chosen number back
 * when registering or updating. A lookup writes its result into the fields, and each handled
 * failure appears in an error dialog.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sgm.exceptions.MaeExistenteException;
import sgm.exceptions.MaeInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Mae;
import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;
import sgm.tiposAuxiliares.Telefone;

public class PainelMae extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;
    protected JLabel[] label;
    protected JTextField[] campo;
    protected JLabel labelErro;

    protected JButton botao;

    /**
     * Stays null until setFuncionalidade runs. Until then a click builds the Cpf, matches no
     * branch and does nothing.
     */
    protected Enumeracoes.Tela funcao;

    protected Fachada fachada;
    protected JanelaPrincipal janela;

    /**
     * Shows the room of a looked-up Mae. It sits in the same place as combo, and setFuncionalidade
     * makes at most one of the two visible.
     */
    protected JLabel labelretorno;
    protected JLabel labelQuarto;

    protected JComboBox combo;


    public PainelMae(int xPos, int yPos, int largura, int altura,
                     Fachada fachada, JanelaPrincipal janela) {
        // Both arrays share one size. labelNome in criarCampos has six names, so the count may not
        // exceed 6.
        label = new JLabel[Definicoes.NUM_LABELS_MAE];
        campo = new JTextField[Definicoes.NUM_LABELS_MAE];

        setLayout(null);
        setBounds(xPos, yPos, largura, altura);
        setBackground(Definicoes.COR_BRANCA);

        this.fachada = fachada;
        this.janela = janela;

        // labelQuarto and labelretorno are created here rather than in criarCampos, and they share
        // row y=160 with the combo.
        labelQuarto = new JLabel("Quarto");
        labelQuarto.setBounds(10, 160, 80, 20);
        add(labelQuarto);

        labelretorno = new JLabel();
        labelretorno.setBounds(100, 160, 100, 20);
        add(labelretorno);

        // fachada must be set before addQuartosCombo, and criarCombo must run first so the
        // combo exists to fill.
        criarCombo();
        criarCampos();
        criarBotoes();
        addQuartosCombo();

        setVisible(false);
    }

    private void criarCampos() {

        String[] labelNome = {"CPF", "Nome", "Telefone", "Endere\ufffdco", "Acompanhante", "Quarto"};


        for (int i = 0; i < label.length; i++) {
            label[i] = new JLabel(labelNome[i]);
            // Rows sit 30 pixels apart from y=10, so the fifth field, Acompanhante, is at y=130,
            // just above the room row at y=160 and the button at y=186.
            label[i].setBounds(10, 10 + (i * 30), 80, 20);
            add(label[i]);

            campo[i] = new JTextField();
            campo[i].setBounds(100, 10 + (i * 30), 150, 20);
            add(campo[i]);
        }
        labelErro = new JLabel();
        labelErro.setBounds(70, 70, 150, 20);
        labelErro.setForeground(Definicoes.COR_VERMELHO);
        add(labelErro);
    }

    private void criarCombo() {
        combo = new JComboBox();
        combo.setBounds(100, 160, 100, 20);
        add(combo);
    }

    private void criarBotoes() {
        botao = new JButton();
        botao.setBounds(100, 186, 100, 20);
        add(botao);

        botao.addActionListener(this);
    }

    /**
     * Each call empties the combo first, so repeated refreshes never duplicate rooms. On
     * ClassNotFoundException or SQLException the combo stays empty and the error is shown in a
     * dialog.
     */
    public void addQuartosCombo() {
        combo.removeAllItems();

        try {
            // Rooms are added in the Vector's order, and the first one added to the emptied combo
            // becomes the selected item.
            Vector<Quarto> quartos = fachada.listarQuartos();
            Iterator<Quarto> iterator = quartos.iterator();
            while (iterator.hasNext()) {
                Quarto quarto = iterator.next();
                // actionPerformed casts the selected item to Integer, so this number must be an
                // int or an Integer.
                combo.addItem(quarto.getNumero());
            }

        } catch (ClassNotFoundException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        }


    }

    public void setFuncionalidade(Enumeracoes.Tela funcao) {
        this.funcao = funcao;

        if ((this.funcao == Enumeracoes.Tela.TELA_CONSULTAR) ||
                (this.funcao == Enumeracoes.Tela.TELA_REMOVER)) {
            // Starts at 1, so campo[0] (the CPF) stays editable and keeps its text as the lookup
            // key.
            for (int i = 1; i < campo.length; i++) {
                campo[i].setText("");
                campo[i].setEditable(false);
            }
            // A lookup shows the room in labelretorno instead of the combo; a removal needs no
            // room and hides both.
            combo.setVisible(false);
            if (this.funcao == Enumeracoes.Tela.TELA_CONSULTAR) {
                labelretorno.setVisible(true);
            } else if (this.funcao == Enumeracoes.Tela.TELA_REMOVER) {
                labelretorno.setVisible(false);
            }
            botao.setText("Consultar");
            if (this.funcao == Enumeracoes.Tela.TELA_REMOVER) {
                botao.setText("Remover");
            }
        } else {
            for (int i = 1; i < campo.length; i++) {
                campo[i].setText("");
                campo[i].setEditable(true);
            }
            // Register and update choose the room from the combo, reloaded each time so that
            // quartos added since the last visit appear.
            addQuartosCombo();
            combo.setVisible(true);
            labelretorno.setVisible(false);
            botao.setText("Cadastrar");
            if (this.funcao == Enumeracoes.Tela.TELA_ATUALIZAR) {
                botao.setText("Atualizar");
            }
        }
    }

    public void actionPerformed(ActionEvent e) {


        if (e.getSource() == botao) {
            // Built before the try, so anything the Cpf constructor throws is outside the catches
            // below.
            Cpf cpf = new Cpf(campo[0].getText().trim());
            try {
                if (funcao == Enumeracoes.Tela.TELA_CONSULTAR) {
                    // Fills campo[1] to campo[4] from the found Mae. The room goes to labelretorno
                    // because the combo is hidden in this mode.
                    Mae resposta = fachada.localizarMae(cpf);
                    campo[1].setText(resposta.getNome());
                    campo[2].setText("" + resposta.getTelefone().toString());
                    campo[3].setText(resposta.getEndereco());
                    campo[4].setText(resposta.getAcompanhante());
                    // The room number is also printed to standard output before it goes into
                    // labelretorno.
                    System.out.println((resposta.getQuarto().getNumero()) + "");
                    labelretorno.setText((resposta.getQuarto().getNumero()) + "");

                } else if (funcao == Enumeracoes.Tela.TELA_REMOVER) {
                    // Success shows no message and leaves the form as typed.
                    fachada.removerMae(cpf);
                } else if (funcao == Enumeracoes.Tela.TELA_ATUALIZAR) {
                    String nome = campo[1].getText().trim();
                    String telefoneString = campo[2].getText().trim();
                    // The phone is parsed before the combo check, so a bad phone is reported even
                    // when no room exists.
                    int telefoneInt = Integer.parseInt(telefoneString);
                    Telefone telefone = new Telefone(telefoneInt);
                    String endereco = campo[3].getText().trim();
                    String acompanhante = campo[4].getText().trim();
                    // An empty combo gives null. The method then returns after the dialog without
                    // calling fachada and keeps the typed fields.
                    if (combo.getSelectedItem() == null) {
                        JOptionPane.showMessageDialog(this, "Nenhum quarto cadastrado", "Erro",
                                JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    int numeroQuarto = (Integer) combo.getSelectedItem();

                    fachada.atualizarMae(cpf, nome, telefone, endereco, acompanhante, numeroQuarto);
                } else if (funcao == Enumeracoes.Tela.TELA_CADASTRAR) {
                    String nome = campo[1].getText().trim();
                    String telefoneString = campo[2].getText().trim();
                    // The phone must fit an int. Any value above 2147483647, such as an 11-digit
                    // number, throws NumberFormatException, which the last catch shows.
                    int telefoneInt = Integer.parseInt(telefoneString);
                    Telefone telefone = new Telefone(telefoneInt);
                    String endereco = campo[3].getText().trim();
                    String acompanhante = campo[4].getText().trim();
                    // With an empty combo getSelectedItem returns null: there is no quarto to
                    // choose.
                    if (combo.getSelectedItem() == null) {
                        JOptionPane.showMessageDialog(this, "Nenhum quarto cadastrado", "Erro",
                                JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    int numeroQuarto = (Integer) combo.getSelectedItem();

                    // Like the update, a successful registration ends without a message and leaves
                    // the typed values in place.
                    fachada.cadastrarMae(cpf, nome, telefone, endereco, acompanhante, numeroQuarto);
                }


            } catch (ClassNotFoundException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (SQLException e1) {

                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (MaeInexistenteException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (MaeExistenteException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            } catch (NumberFormatException e1) {
                JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro",
                        JOptionPane.ERROR_MESSAGE);
            }

        }
    }
}
