/*
 * Report screen with two icon buttons and a back button. The first button asks Fachada for the
 * monthly financial total and shows it in a read-only field. The second reads a start date and an
 * end date from two text fields and asks Fachada for the births in that range. It writes them into
 * a text area, hands that area to the PainelListar and switches to the listing screen. Screen
 * changes set the static GUIControl fields mudouTela and telaAtual and then call
 * janela.drawWindow(). Caught parsing and facade errors are shown in dialogs and leave the current
 * screen as is.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import sgm.fachada.Fachada;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;

public class PainelRelatorios extends JPanel implements ActionListener{

	private static final long serialVersionUID = 1L;
	/**
	 * botao[i] uses imagens[i] as its icon, and criarImagens has only two paths, so
	 * NUM_BUTTONS_RELATORIOS must not exceed two.
	 */
	private JButton[] botao = new JButton[Definicoes.NUM_BUTTONS_RELATORIOS];
	private JLabel[] label = new JLabel[Definicoes.NUM_LABELS_RELATORIOS];
	/**
	 * criarCampos fills only as many entries as there are buttons. actionPerformed reads campos[0]
	 * as the start date and campos[1] as the end date.
	 */
	private JTextField[] campos = new JTextField[4];
	private JButton botaoV;
	private JLabel labelGasto;
	private JTextField campoGasto;
	/**
	 * Never added to this panel. It is filled in actionPerformed and passed to PainelListar.
	 */
	private JTextArea lista;
	private Fachada fachada;
	private JanelaPrincipal janela;
	private PainelListar painel;
	private ImageIcon[] imagens = new ImageIcon[Definicoes.NUM_BUTTONS_RELATORIOS];
	
	PainelRelatorios(int xPos, int yPos, int largura, int altura, Fachada fachada, JanelaPrincipal janela, PainelListar painel){
		super();
		setLayout(null);
		this.setBounds(xPos, yPos, largura, altura);
		this.setBackground(Definicoes.COR_BRANCA);
		
		this.fachada = fachada;
		this.janela = janela;
		this.painel = painel;
		
		// Must run before criarCampos, which builds the buttons from imagens; in the other order,
		// the buttons would get null icons.
		criarImagens();
		criarCampos();
		criarBotaoV();
		this.setVisible(false);
	}
	
	private void criarImagens(){
		String[] path = {"images/relatorio.jpg", "images/listar.jpg"};
		for (int i = 0; i < imagens.length; i++){
			imagens[i] = new ImageIcon(path[i]);
		}
	}
	
	private void criarBotaoV(){
		botaoV = new JButton("voltar");
		botaoV.setBounds(250, 200, 60, 20);
		this.add(botaoV);
		
		botaoV.addActionListener(this);
	}
	
	private void criarCampos(){
		String[] labelNome = {"Gerar Relatorio Financeiro Mensal", "Listar Partos", "Data inicial", "Data final"};
		// Each pass lays out one button with its caption and one date field with its caption. For
		// i = 0, the button sits at y 50 with its caption at y 60, and the start-date field is at
		// x 10. For i = 1, the button sits at y 180 with its caption at y 190, and the end-date
		// field is at x 110. label must hold at least botao.length + 2 entries.
		for (int i = 0; i < botao.length; i++){
			label[i] = new JLabel(labelNome[i]);
			label[i].setBounds(60, 60+(i*130), 180, 20);
			this.add(label[i]);
			label[i+2] = new JLabel(labelNome[i+2]);
			label[i+2].setBounds(10+(i*100), 130, 150, 20);
			this.add(label[i+2]);
			botao[i] = new JButton(imagens[i]);
			botao[i].setBounds(10, 50+(i*130), 40,40);
			this.add(botao[i]);
			botao[i].addActionListener(this);
			campos[i] = new JTextField();
			campos[i].setBounds(10 + (i*100), 150, 90, 20);
			this.add(campos[i]);
		}
		labelGasto = new JLabel("Gasto Mensal");
		labelGasto.setBounds(80, 0, 100, 20);
		this.add(labelGasto);
		campoGasto = new JTextField();
		campoGasto.setBounds(10, 20, 250, 20);
		// Disabled so that the total can only be written by the report button, not typed.
		campoGasto.setEnabled(false);
		this.add(campoGasto);
		lista = new JTextArea("Listagem de Partos");
		lista.setBounds(0, 0, Definicoes.LARGURA_PAINEL_LISTAR, Definicoes.ALTURA_PAINEL_LISTAR);
	}
	
	public void actionPerformed(ActionEvent e){ 
		if(e.getSource() == this.botaoV){
			GUIControl.mudouTela = true;
			// Back goes to the admin menu or the user menu depending on GUIControl.nomeTipoUser,
			// compared ignoring case.
			if (GUIControl.nomeTipoUser.equalsIgnoreCase("Administrador")){
				GUIControl.telaAtual = Enumeracoes.Tela.TELA_ADM;
			}else{
				GUIControl.telaAtual = Enumeracoes.Tela.TELA_USER;
			}
			this.janela.drawWindow();
		}
		else if (e.getSource() ==  this.botao[0]){
			try {
				// The facade result is appended as text after the currency prefix.
				this.campoGasto.setText("R$ "+this.fachada.gerarRelatorioFinanceiro());
			} catch (ClassNotFoundException e1) {
				JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			} catch (SQLException e1) {
				JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (e.getSource() ==  this.botao[1]){
			try{  
				// Dates are read as dd/mm/yy at fixed offsets: "05/03/10" gives day 5, month 3 and
				// year 10. Characters 2 and 5 are not checked, and only two year digits are read,
				// so "05/03/2010" gives year 20. Text shorter than eight characters makes getText
				// throw BadLocationException, which is caught below.
				int diaI = Integer.parseInt(this.campos[0].getText(0, 2));
				int mesI = Integer.parseInt(this.campos[0].getText(3, 2));
				int anoI = Integer.parseInt(this.campos[0].getText(6, 2));
				int diaF = Integer.parseInt(this.campos[1].getText(0, 2));
				int mesF = Integer.parseInt(this.campos[1].getText(3, 2));
				int anoF = Integer.parseInt(this.campos[1].getText(6, 2));
				Data dataInicio = new Data(diaI, mesI, anoI);
				Data dataFim = new Data(diaF, mesF, anoF);
				Vector<Parto> partos = this.fachada.gerarRelatorioPartos(dataInicio, dataFim);
				Iterator<Parto> iterator = partos.iterator();
				// Resets the text so that repeated listings do not pile up. Each birth then adds
				// one line with the mother's name, the doctor's name, the date and the value,
				// separated by spaces.
				this.lista.setText("Listagem de Partos\n");
				while(iterator.hasNext()) {
					Parto p = iterator.next();
					this.lista.append(p.getMae().getNome() + "      " + p.getMedico().getNome() +"    " + p.getData()+ "    "+ p.getValor() + "\n");
		        }
				// Shared with PainelListar, which must have the area before the screen switches to
				// TELA_LISTAR.
				this.painel.setLista(lista);
				GUIControl.mudouTela = true;
				GUIControl.telaAtual = Enumeracoes.Tela.TELA_LISTAR;
				this.janela.drawWindow();
				
			} catch (NumberFormatException e2){
				JOptionPane.showMessageDialog(this, e2.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}  catch (BadLocationException e2) {
				JOptionPane.showMessageDialog(this, e2.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			} catch (ClassNotFoundException e2) {
				JOptionPane.showMessageDialog(this, e2.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			} catch (SQLException e2) {
				JOptionPane.showMessageDialog(this, e2.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
