/*
 * Blank panel that displays whatever JTextArea setLista hands it. The constructor only prepares an
 * empty area and does not add it to the panel.
 */
package sgm.gui;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;

public class PainelListar extends JPanel {

    JTextArea listagem;
    Fachada fachada;
    JanelaPrincipal janela;

    public PainelListar(int xPos, int yPos, int largura, int altura,
                        Fachada fachada, JanelaPrincipal janela) {

        setLayout(null);
        setBounds(xPos, yPos, largura, altura);
        setBackground(Definicoes.COR_BRANCA);

        this.fachada = fachada;
        this.janela = janela;

        listagem = new JTextArea();

        setVisible(false);
    }

    /**
     * With the null layout, the given area must already have bounds; otherwise it is added with
     * zero size and cannot be seen.
     */
    public void setLista(JTextArea lista) {
        listagem = lista;
        add(listagem);
    }

}
