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

import sgm.exceptions.BercarioExistenteException;
import sgm.exceptions.BercarioInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Auxiliar;
import sgm.tipos.Bercario;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Valor;

// painel para a tela de bercarios
public class PainelBercario extends JPanel implements ActionListener {
	
	protected JLabel []label;
	protected JTextField []campo;
	protected JButton botao;
	protected JLabel labelErro;
	protected JLabel labelauxiliares;
	protected JLabel labelretorno;
	protected JComboBox combo;
 	// indica qual botao foi selecionado( CONSULTAR,CADASTRAR, ATUALIZAR, REMOVER)
    protected Tela funcao;
    protected Fachada fachada;
    protected JanelaPrincipal janela;
    
	// cria o painel de bercarios
	public PainelBercario(int xPos, int yPos, int largura, int altura, Fachada fachada, JanelaPrincipal janela) {
		// There are three rows: index 0 is the nursery number used as the key, then extension and
		// cost.
		label = new JLabel[Definicoes.NUM_LABELS_BERCARIO];
		campo = new JTextField[Definicoes.NUM_LABELS_BERCARIO];
		this.setLayout(null);
		this.setBounds(xPos,yPos,largura,altura);
		this.setBackground(Definicoes.COR_BRANCA);
		this.fachada = fachada;
		this.janela = janela;
		labelauxiliares = new JLabel("Respons\ufffdvel");
		labelretorno = new JLabel();
		
		labelauxiliares.setBounds(10, 110, 150, 20);
		// labelretorno shares the combo's position. It shows the responsible CPF in consult, and
		// the combo replaces it in register and update.
		labelretorno.setBounds(150, 110, 100, 20);
		
		this.add(labelretorno);
		this.add(labelauxiliares);
		criarCombo();
		criarCampos();
		criarBotoes();	
		
		this.setVisible(false);
	}
	
	// cria os labels e campos de texto
	private void criarCampos() {	
		String []labelNome = { "Numero","Ramal","Custo" };
		
		// adiciona os labels e os campos de texto ao painel
		for(int i = 0; i < label.length; i++) {
			label[i] = new JLabel(labelNome[i]);
			// Row i sits at y = 10 + 30i, giving 10, 40 and 70. The responsible row follows at
			// 110.
			label[i].setBounds(10,10+ i*30,150,20);
			this.add(label[i]);
			campo[i] = new JTextField();
			campo[i].setBounds(150,10+i*30,150,20);
			this.add(campo[i]);
		}	
		
		// cria labels de erro
		labelErro = new JLabel();
		labelErro.setBounds(70, 70, 150, 20);  
		labelErro.setForeground(Definicoes.COR_VERMELHO);
		this.add(labelErro);
		
		
	}
	
	// cria o botao de acao do painel
	private void criarBotoes() {		
		botao = new JButton();
		botao.setBounds(50,145,100,20);
		this.add(botao);
		botao.addActionListener(this);		
	}
	/**
	 * This combo of auxiliary CPFs is used to pick the responsible one when registering or
	 * updating.
	 */
	private void criarCombo(){
		combo = new JComboBox();
		combo.setBounds(150,110,100,20);
		add(combo);
	}
	// preenche o combo com os CPFs dos auxiliares cadastrados
	public void addAuxiliaresCombo(){
		// The combo is emptied first so repeated calls do not duplicate entries.
		combo.removeAllItems();
		try{
		Vector<Auxiliar> auxiliares = fachada.listarAuxiliares();
		 Iterator<Auxiliar> iterator = auxiliares.iterator();
         while (iterator.hasNext()) {
             Auxiliar auxiliar = iterator.next();
			 // Entries are CPF strings, and the selected one is turned back into a Cpf on register
			 // and update.
			 combo.addItem(auxiliar.getCpf().toString());
         }		
		
		}
		catch(ClassNotFoundException e){
			// On failure the combo stays empty after the clear above.
			JOptionPane.showMessageDialog(this, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
		catch(SQLException e){
			JOptionPane.showMessageDialog(this, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}	
	}
	
	// define o comportamento referente a este painel.
	// sera: consultar, cadastrar, atualizar ou remover
    public void setFuncionalidade( Tela funcao ) {
    	
		this.funcao = funcao;
		// se eh consultar ou remover
		if( this.funcao == Tela.TELA_CONSULTAR ||  this.funcao == Tela.TELA_REMOVER ) {			
			// Consultar e Remover
		    for(int i = 1; i < campo.length; i++) {
		    	campo[i].setText("");
		    	campo[i].setEditable(false);
			}
		    // No auxiliary is chosen in these modes, so the combo is hidden.
		    combo.setVisible(false);
		    if(funcao == Tela.TELA_CONSULTAR){
		    	labelretorno.setVisible(true);
		    	labelauxiliares.setVisible(true);
		    }
		    else if(funcao == Tela.TELA_REMOVER){
		    	labelauxiliares.setVisible(false);
		    }
		    botao.setText("Consultar");
		    if(funcao == Tela.TELA_REMOVER ) {
			    botao.setText("Remover");
		    }
		}
		else {
		    combo.setVisible(true);
		    labelauxiliares.setVisible(true);
		    labelretorno.setVisible(false);
		    // The combo is reloaded each time so that auxiliaries added since the last visit
		    // appear.
		    this.addAuxiliaresCombo();
		    for(int i = 1; i < campo.length; i++) {
		    	campo[i].setText("");
		    	campo[i].setEditable(true);
			}
		    
		    
		    botao.setText("Cadastrar");
		    if(funcao == Tela.TELA_ATUALIZAR ) {
			    botao.setText("Atualizar");
		    }
		}
	}
	
	// uma acao foi tomada em algum objeto painel
    public void actionPerformed(ActionEvent e) {
    	// se algo do painel foi acionado
        if (e.getSource() == botao) {  
        	// An empty or non-numeric number, ramal or custo throws NumberFormatException, which the
        	// last catch shows in a dialog.
        	try{
        	int numero = Integer.parseInt(campo[0].getText().trim());

        	// Se for o operacao de consultar
        	if(funcao == Tela.TELA_CONSULTAR){
        		try{
        			Bercario resposta = fachada.localizarBercario(numero);
        			
        				// preenche os campos com as informacoes do bercario
        				campo[1].setText(""+resposta.getRamal());
        				campo[2].setText(""+resposta.getCusto());
        				// The responsible auxiliary is shown by CPF in the label, not in the
        				// combo.
        				labelretorno.setText(""+resposta.getAuxiliar().getCpf());
        			
        		}
        		catch(ClassNotFoundException e1) {
        			// Classe nao encontrada
        			JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(SQLException e1) {
        			// problema no SQL
        			JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(BercarioInexistenteException e1){
        			// Bercario inexistente
        			JOptionPane.showMessageDialog(this, "Bercario Inexistente", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        	}
        	// para REMOVER bercario
        	else if(funcao == Tela.TELA_REMOVER){
        		try{
        			fachada.removerBercario(numero);
        		}
        		catch(ClassNotFoundException e1) {
        			// Classe nao encontrada
        			JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(SQLException e1) {
        			// problema no SQL
        			JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(BercarioInexistenteException e1){
        			// Bercario inexistente
        			JOptionPane.showMessageDialog(this, "Bercario Inexistente", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        	}
        	else if (funcao == Tela.TELA_ATUALIZAR){
        		// se for para atualizar
        		int ramal = Integer.parseInt(campo[1].getText().trim());
        		// Extension and cost are parsed outside the inner try, with the same
        		// NumberFormatException behaviour.
        		Valor custo = new Valor(Integer.parseInt(campo[2].getText().trim()));
        		try{
        			// getSelectedItem returns null when the combo is empty: no auxiliar to choose.
        			if (combo.getSelectedItem() == null) {
        				JOptionPane.showMessageDialog(this, "Nenhum auxiliar cadastrado", "Erro", JOptionPane.ERROR_MESSAGE);
        				return;
        			}
        			String cpf = combo.getSelectedItem().toString();
        			// Update handles only the missing-nursery case, while register handles only
        			// the duplicate case.
        			fachada.atualizarBercario(numero, ramal, custo, new Cpf (cpf));              
        		}
        		catch(ClassNotFoundException e1) {
        			// Classe nao encontrada
        			JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(SQLException e1) {
        			// problema no SQL
        			JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(BercarioInexistenteException e1){
        			// Bercario inexistente
        			JOptionPane.showMessageDialog(this, "Bercario Inexistente", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        	}
        	// operacao CADASTRAR
        	else if (funcao == Tela.TELA_CADASTRAR){
        		int ramal = Integer.parseInt(campo[1].getText().trim());
        		Valor custo = new Valor(Integer.parseInt(campo[2].getText().trim()));

        		try{
        			// The same empty-combo rule applies as in update.
        			if (combo.getSelectedItem() == null) {
        				JOptionPane.showMessageDialog(this, "Nenhum auxiliar cadastrado", "Erro", JOptionPane.ERROR_MESSAGE);
        				return;
        			}
        			String cpf = combo.getSelectedItem().toString();
        			fachada.cadastrarBercario(numero, ramal, custo, new Cpf(cpf));              
        		}
        		catch(ClassNotFoundException e1) {
        			// Classe nao encontrada
        			JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(SQLException e1) {
        			// problema no SQL
        			JOptionPane.showMessageDialog(this, "SQL deu pau!", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        		catch(BercarioExistenteException e1){
        			// Bercario ja existente
        			JOptionPane.showMessageDialog(this, "Bercario ja existe", "Erro", JOptionPane.ERROR_MESSAGE);
        		}
        	}
        	}
        	catch(NumberFormatException e1) {
        		JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        	}
        }
    }

}
