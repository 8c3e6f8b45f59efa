package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sgm.exceptions.AuxiliarExistenteException;
import sgm.exceptions.AuxiliarInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Auxiliar;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

// painel para a tela de auxiliares
public class PainelAuxiliar extends JPanel implements ActionListener {
	
	/**
	 * Index 0 is the CPF. Indexes 1 to 5 are name, phone, salary, specialty and supervisor CPF.
	 */
	protected JLabel []label;
	protected JTextField []campo;
	protected JButton botao;
	protected JLabel labelErro;	
	
 	// indica qual botao foi selecionado( CONSULTAR,CADASTRAR, ATUALIZAR, REMOVER)
    protected Tela funcao;
    protected Fachada fachada;
    protected JanelaPrincipal janela;
    
	// cria o painel de auxiliares
	public PainelAuxiliar(int xPos, int yPos, int largura, int altura, Fachada fachada, JanelaPrincipal janela) {
		// There are six rows, matching the six entries of labelNome, and the loop runs over
		// label.length.
		label = new JLabel[Definicoes.NUM_LABELS_AUXILIAR];
		campo = new JTextField[Definicoes.NUM_LABELS_AUXILIAR];
		setLayout(null);
		setBounds(xPos,yPos,largura,altura);
		setBackground(Definicoes.COR_BRANCA);
		this.fachada = fachada;
		this.janela = janela;
		
		criarCampos();
		criarBotoes();	
		
		setVisible(false);
	}
	
	// cria os labels e campos de texto
	private void criarCampos() {	
		String []labelNome = { "CPF","Nome","Telefone","Salario","Especialidade","Supervisor" };
		
		// adiciona os labels e os campos de texto ao painel
		for(int i = 0; i < label.length; i++) {
			label[i] = new JLabel(labelNome[i]);
			// Row i sits at y = 10 + 30i, for example Supervisor (i = 5) at y = 160.
			label[i].setBounds(10,10+ i*30,80,20);
			this.add(label[i]);
			campo[i] = new JTextField();
			campo[i].setBounds(100,10+i*30,150,20);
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
		botao.setBounds(280,70,100,20);
		this.add(botao);
		botao.addActionListener(this);		
	}
	
	// define o comportamento referente a este painel.
	// sera: consultar, cadastrar, atualizar ou remover
    public void setFuncionalidade( Tela funcao ) {
		// The loops start at 1 so campo[0], the CPF, keeps its text and stays editable, because it
		// is the key for every operation.
		this.funcao = funcao;
		// se eh consultar ou remover
		if( this.funcao == Tela.TELA_CONSULTAR ||  this.funcao == Tela.TELA_REMOVER ) {			
			// propriedades a serem exibidas para Consultar e Remover 
		    for(int i = 1; i < campo.length; i++) {
		    	campo[i].setText("");
		    	// These fields are read-only here. In consult they are filled from the lookup.
		    	campo[i].setEditable(false);
			}
		    // The text is set to Consultar first and replaced when the operation is removal.
		    botao.setText("Consultar");
		    // se o comportamento eh REMOVER
		    if(funcao == Tela.TELA_REMOVER ) {
			    botao.setText("Remover");
		    }
		}
		// se eh Atualizar ou Cadastrar
		else {
			// propriedades a serem exibidas para Atualizar e Cadastrar 			
		    for(int i = 1; i < campo.length; i++) {
		    	campo[i].setText("");
		    	campo[i].setEditable(true);
			}
		    botao.setText("Cadastrar");
		    // se o comportamento eh ATUALIZAR
		    if(funcao == Tela.TELA_ATUALIZAR ) {
			    botao.setText("Atualizar");
		    }
		}
	}
	
	// uma acao foi tomada em algum objeto painel
    public void actionPerformed(ActionEvent e) {
    	// se algo do painel foi acionado
        if (e.getSource() == botao) {  
        	// Every operation reads the CPF from the first field.
        	Cpf cpf = new Cpf(campo[0].getText().trim());

        	// Each caught exception shows an error dialog, and a successful operation shows
        	// nothing.
        	try{
        		// se eh o CONSULTAR
        		if(funcao == Tela.TELA_CONSULTAR){
        			Auxiliar resposta = fachada.localizarAuxiliar(cpf);
        			campo[1].setText(resposta.getNome());
        			campo[2].setText(resposta.getTelefone().toString());
        			campo[3].setText(resposta.getSalario().toString());
        			campo[4].setText(resposta.getEspecialidade());
        			// The supervisor is shown by CPF only, and left empty when there is none.
        			campo[5].setText(resposta.getSupervisor() == null ? "" : resposta.getSupervisor().getCpf().toString());
        		}
        		// operacao REMOVER
        		else if (funcao == Tela.TELA_REMOVER){
        			fachada.removerAuxiliar(cpf);              
        		}
        		// operacao ATUALIZAR
        		else if (funcao == Tela.TELA_ATUALIZAR){
        			String nome = campo[1].getText().trim();

        			String telefoneString = campo[2].getText().trim();
        			// Integer.parseInt throws NumberFormatException on empty, non-numeric or
        			// out-of-int-range text, which the last catch below shows in a dialog.
        			int telefoneInt =  Integer.parseInt(telefoneString);
        			
        			Telefone telefone = new Telefone(telefoneInt);
        			
        			// Salary is taken as a whole number, and the same parsing rule applies.
        			Valor salario = new Valor(Integer.parseInt(campo[3].getText().trim()));
        			String especialidade = campo[4].getText().trim();
        			Cpf cpfSupervisor = new Cpf(campo[5].getText().trim());
        			fachada.atualizarAuxiliar(cpf, nome, telefone, salario, especialidade, cpfSupervisor);              
        		}
        		// operacao CADASTRAR
        		else if (funcao == Tela.TELA_CADASTRAR){
        			String nome = campo[1].getText().trim();
        			
        			String telefoneString = campo[2].getText().trim();
        			int telefoneInt =  Integer.parseInt(telefoneString);
        			
        			Telefone telefone = new Telefone(telefoneInt);

        			Valor salario = new Valor(Integer.parseInt(campo[3].getText().trim()));
        			String especialidade = campo[4].getText().trim();
        			Cpf cpfSupervisor = new Cpf(campo[5].getText().trim());
        			// Registration reads the same fields in the same order as update.
        			fachada.cadastrarAuxiliar(cpf, nome, telefone, salario, especialidade, cpfSupervisor);              
        		}
        	}
        	catch(ClassNotFoundException e1){
 				// Classe nao encontrada
 				JOptionPane.showMessageDialog(this, "Classe n\ufffdo encontrada!", "Erro", JOptionPane.ERROR_MESSAGE);
 			}
        	catch(SQLException e1) {
        		// problema no SQL
        		JOptionPane.showMessageDialog(this, "Problema no SQL!", "Erro", JOptionPane.ERROR_MESSAGE);
        	}
        	catch(AuxiliarInexistenteException e1){
 				// Auxiliar inexistente
 				JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
 			}
        	catch(AuxiliarExistenteException e1){
 				// Auxiliar existente
 				JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
 			}
        	catch(NumberFormatException e1){
 				// Telefone ou salario invalido
 				JOptionPane.showMessageDialog(this, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
 			}
        }
    }

}
