/*
 * Form panel for one room record, with number, ramal and cost fields and one button whose action
 * depends on the mode set by setFuncionalidade. The mode picks which Fachada call the button
 * makes: look up, remove, update or register a room by its number. A lookup copies the found
 * room's ramal and cost back into the fields. Each parsing or facade exception caught in
 * actionPerformed is shown in an error dialog rather than passed on. The panel starts hidden, and
 * a mode must be set before a click does anything beyond parsing the number.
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

import sgm.exceptions.QuartoExistenteException;
import sgm.exceptions.QuartoInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;
import sgm.tiposAuxiliares.Valor;

public class PainelQuarto extends JPanel implements ActionListener{

	/**
	 * Parallel arrays: label[i] captions campo[i]. Index 0 is the room number, 1 the ramal and 2
	 * the cost. actionPerformed reads all three, so NUM_LABELS_QUARTO must be at least three, and
	 * criarCampos has only three captions, so it must not exceed three.
	 */
	protected JLabel[] label = new JLabel[Definicoes.NUM_LABELS_QUARTO];
	protected JTextField[] campo = new JTextField[Definicoes.NUM_LABELS_QUARTO];
	protected JButton botao;
	protected JLabel labelErro;
	
	/**
	 * Null until setFuncionalidade runs. While null, a click parses the number and then matches no
	 * branch, so nothing else happens.
	 */
	protected Enumeracoes.Tela funcao;
	protected Fachada fachada;
	protected JanelaPrincipal janela;
	

	public PainelQuarto(int xPos, int yPos, int largura, int altura, Fachada fachada, JanelaPrincipal janela){
		super();
		// Absolute positioning: every child is placed with setBounds in criarCampos and
		// criarBotoes.
		setLayout(null);
		this.setBounds(xPos, yPos, largura, altura);
		this.setBackground(Definicoes.COR_BRANCA);
		this.fachada = fachada;
		this.janela = janela;
		this.criarCampos();
		this.criarBotoes();
		this.setVisible(false);
	}
	
	private void criarCampos(){
		String[] labelNome = {"Numero", "Ramal", "Custo"};
		for (int i = 0; i < label.length; i++){
			label[i] = new JLabel(labelNome[i]);
			// Rows are 30 pixels apart, with captions at x 10 and fields at x 70, at y 10, 40 and
			// 70 for i = 0, 1 and 2.
			label[i].setBounds(10, 10+(i*30), 50, 20);
			this.add(label[i]);
			campo[i] = new JTextField();
			campo[i].setBounds(70, 10+(i*30), 150, 20);
			this.add(campo[i]);
		}
		labelErro = new JLabel();
		labelErro.setBounds(70, 70, 150, 20);
		labelErro.setForeground(Definicoes.COR_VERMELHO);
		this.add(labelErro);
	}
	
	private void criarBotoes(){
		botao = new JButton("Ok");
		botao.setBounds(25, 120, 90, 20);
		this.add(botao);
		// The panel itself handles the click, and actionPerformed checks the event source against
		// botao.
		botao.addActionListener(this);
	}
	
	public void setFuncionalidade(Enumeracoes.Tela funcao){
		this.funcao = funcao;
		// Register and update make ramal and cost editable. Lookup and removal make them
		// read-only, since only the number is input there.
		if (this.funcao != Enumeracoes.Tela.TELA_CONSULTAR && this.funcao != Enumeracoes.Tela.TELA_REMOVER){
			// Starts at 1, so the number field keeps both its text and its editable state across
			// mode changes; only ramal and cost are cleared.
			for (int i = 1; i < this.campo.length; i++){
				campo[i].setText("");
				campo[i].setEditable(true);
			}
			// Set first and then overridden for update, so any mode other than lookup, removal and
			// update is labelled Cadastrar.
			botao.setText("Cadastrar");
			if (this.funcao == Enumeracoes.Tela.TELA_ATUALIZAR){
				botao.setText("Atualizar");
			}
		}else{
			for (int i = 1; i < this.campo.length; i++){
				campo[i].setText("");
				campo[i].setEditable(false);
			}
			botao.setText("Consultar");
			if (this.funcao == Enumeracoes.Tela.TELA_REMOVER){
				botao.setText("Remover");
			}
		}
	}
	
	public void actionPerformed(ActionEvent e){ 
		if(e.getSource() == this.botao){			
			// An empty or non-numeric number, ramal or custo throws NumberFormatException, which
			// the last catch shows in a dialog; no facade call is made then.
			try {
			int numero = Integer.parseInt(this.campo[0].getText().trim());
			if (this.funcao == Enumeracoes.Tela.TELA_CONSULTAR){
				try {
					// Fills ramal and cost from the found room. They are read-only in this mode,
					// so they serve as output.
					Quarto resposta = fachada.localizarQuarto(numero);
					this.campo[1].setText(""+resposta.getRamal());
					this.campo[2].setText(""+resposta.getCusto().toString());
				} catch (ClassNotFoundException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);				
				} catch (SQLException e1) {
					// In lookup, removal and update, SQL errors show this fixed text rather than
					// the exception's message; the register branch shows the message.
					JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
				} catch (QuartoInexistenteException e1) {					
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				}			
			}
			else if (this.funcao == Enumeracoes.Tela.TELA_REMOVER){
				try{
				this.fachada.removerQuarto(numero);
				} catch (ClassNotFoundException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);				
				} catch (SQLException e1) {
					JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
				} catch (QuartoInexistenteException e1) {					
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				} catch (QuartoExistenteException e1) {					
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				}			
			}else if (this.funcao == Enumeracoes.Tela.TELA_ATUALIZAR){
				// Parsed before the facade call, so a bad ramal or cost stops the update before
				// anything is sent. Cost is read as a whole number: "150" gives new Valor(150),
				// while "150.50" throws NumberFormatException.
				int ramal = Integer.parseInt(this.campo[1].getText().trim());
				Valor custo = new Valor(Integer.parseInt(this.campo[2].getText().trim()));
				try {
					this.fachada.atualizarQuarto(numero, ramal, custo);
				} catch (ClassNotFoundException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);				
				} catch (SQLException e1) {
					JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
				} catch (QuartoInexistenteException e1) {					
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				}			
			}else if (this.funcao == Enumeracoes.Tela.TELA_CADASTRAR){
				// Same parsing as the update branch. On success no message is shown, and the
				// fields keep what was typed.
				int ramal = Integer.parseInt(this.campo[1].getText().trim());
				Valor custo = new Valor(Integer.parseInt(this.campo[2].getText().trim()));
				try {
					this.fachada.cadastrarQuarto(numero, ramal, custo);
				} catch (QuartoExistenteException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				} catch (QuartoInexistenteException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				} catch (ClassNotFoundException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);					
				} catch (SQLException e1) {
					JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);					
				}
			}				
			} catch (NumberFormatException e1) {
				// For an empty field, the dialog shows the parser's message, For input string: "".
				JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

}
