/*
 * Swing panel for one doctor record: CPF, name, telephone and salary fields with a single action
 * button. setFuncionalidade picks the mode (consult, remove, update or register), clearing fields
 * 1 to 3, locking or unlocking them and relabelling the button. actionPerformed then builds a Cpf
 * from field 0 and calls the matching Fachada method for that mode. The mode is kept in funcao
 * between the two calls, so setFuncionalidade must run before the button is used. Failures from
 * the facade or from number parsing appear in an error dialog; success shows nothing and leaves
 * the fields as they are.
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

import sgm.exceptions.MedicoExistenteException;
import sgm.exceptions.MedicoInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Medico;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

public class PainelMedico extends JPanel implements ActionListener{

	/**
	 * criarCampos names entries from a four-item table and actionPerformed reads campo[3], so
	 * NUM_LABELS_MEDICO has to be exactly 4: more throws ArrayIndexOutOfBoundsException while
	 * building, fewer throws when the button is clicked.
	 */
	protected JLabel[] label=new JLabel[Definicoes.NUM_LABELS_MEDICO]; //labels dos campos de texto
	protected JTextField[] campo=new JTextField[Definicoes.NUM_LABELS_MEDICO]; //campos de texto
	protected JLabel labelErro;
	protected JButton botao;	
	protected Enumeracoes.Tela funcao;	//armazena a funcionalidade da tela para acesso de todos os metodos
	protected Fachada fachada;
	protected JanelaPrincipal janela;
	public PainelMedico(int xPos,int yPos,int largura,int altura,Fachada fachada,JanelaPrincipal janela)
	{
		setLayout(null);
		setBounds(xPos,yPos,largura,altura);
		setBackground(Definicoes.COR_BRANCA);
		this.fachada=fachada;
		this.janela=janela;
		criarCampos();
		criarBotoes();
		// The button has no text until setFuncionalidade sets it, and the panel starts hidden for
		// the owning window to show.
		setVisible(false);			
	}
	
	private void criarCampos()
	{
		String[] labelNome={"CPF","Nome","Telefone","Salario"};
		for(int i=0;i<label.length;i++)
		{
			label[i]=new JLabel(labelNome[i]);
			// Rows sit 30 pixels apart, so the four rows land at y 10, 40, 70 and 100.
			label[i].setBounds(10, 10+i*30, 50, 20);
			add(label[i]);
			campo[i]=new JTextField();
			campo[i].setBounds(70, 10+i*30, 150, 20);
			add(campo[i]);						
		}	
		labelErro=new JLabel();
		labelErro.setBounds(70, 70, 150, 20);
		labelErro.setForeground(Definicoes.COR_VERMELHO);
		add(labelErro);
	}
	
	private void criarBotoes()
	{
		botao=new JButton();
		botao.setBounds(50, 155, 100, 20);
		add(botao);
		this.botao.addActionListener(this);
	}	
	
	public void setFuncionalidade(Enumeracoes.Tela funcao)
	{
		this.funcao=funcao;		
		if(this.funcao==Tela.TELA_CONSULTAR||this.funcao==Tela.TELA_REMOVER)
		{
			// Index 0 is skipped so the CPF field stays editable and keeps its text, since it is
			// the key for every operation.
			for(int i=1;i<campo.length;i++)
			{
				campo[i].setText("");
				campo[i].setEditable(false);
			}
			botao.setText("Consultar");
			if(this.funcao==Tela.TELA_REMOVER)
			{
				botao.setText("Remover");
			}							
		}
		else
		{
			// Any other mode, including a null funcao, lands here with editable fields and the
			// Cadastrar label.
			for(int i=1;i<campo.length;i++)
			{
				campo[i].setText("");
				campo[i].setEditable(true);
			}
			botao.setText("Cadastrar");
			if(this.funcao==Tela.TELA_ATUALIZAR)
			{
				botao.setText("Atualizar");
			}
		}
	}
	
	public void actionPerformed(ActionEvent e) 
	{	
		if(e.getSource()==botao)
		{
			// The Cpf is built before the try, so anything its constructor throws is not turned
			// into a dialog here.
			Cpf cpf=new Cpf(campo[0].getText().trim());				
			try 
			{		
				if(funcao==Tela.TELA_CONSULTAR)
				{
					Medico resposta=fachada.localizarMedico(cpf);
					campo[1].setText(resposta.getNome());
					campo[2].setText(resposta.getTelefone().toString());
					campo[3].setText(resposta.getSalario().toString());
				}
				else if(funcao==Tela.TELA_REMOVER)
				{				
						fachada.removerMedico(cpf);									
				}							
				else if(funcao==Tela.TELA_ATUALIZAR)
				{
					String nome=campo[1].getText().trim();
					String telefoneString=campo[2].getText().trim();
					// Telephone and salary must fit in an int: a blank field or a ten-digit number
					// such as 8199999999, above 2147483647, throws NumberFormatException before
					// the facade is called.
					int telefoneInt=Integer.parseInt(telefoneString);
					Telefone telefone=new Telefone(telefoneInt);
					Valor salario=new Valor(Integer.parseInt(campo[3].getText().trim()));
					fachada.atualizarMedico(cpf, nome, telefone, salario);
				}	
				
				else if(funcao==Tela.TELA_CADASTRAR)
				{
					
					String nome=campo[1].getText().trim();
					String telefoneString=campo[2].getText().trim();
					int telefoneInt=Integer.parseInt(telefoneString);
					Telefone telefone=new Telefone(telefoneInt);
					Valor salario=new Valor(Integer.parseInt(campo[3].getText().trim()));
					fachada.cadastrarMedico(cpf, nome,telefone, salario);
				}
			}
			catch(MedicoInexistenteException exc)
			{
				JOptionPane.showMessageDialog(this, exc.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
			}
			catch (ClassNotFoundException ex)
			{
				JOptionPane.showMessageDialog(this,ex.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);				
			}
			catch (SQLException ex)
			{
				JOptionPane.showMessageDialog(this,ex.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
			}
			catch (MedicoExistenteException exc)
			{
				JOptionPane.showMessageDialog(this,exc.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
			}
			catch (NumberFormatException excRepo)
			{
				JOptionPane.showMessageDialog(this,excRepo.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
