/*
 * Swing panel for one birth record, using the same mode switch as the doctor panel:
 * setFuncionalidade stores the mode in funcao and clears fields 1 to 8, locking them for consult
 * and remove and unlocking them otherwise. actionPerformed parses the numeric code from field 0.
 * It then fills all fields from the Parto returned by the facade, removes by code, or gathers
 * type, cost, date, mother CPF, doctor CPF and the auxiliary CPF list for an update or
 * registration call. Errors from the facade and from number parsing appear in an error dialog.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sgm.exceptions.PartoExistenteException;
import sgm.exceptions.PartoInexistenteException;
import sgm.fachada.Fachada;
import sgm.tipos.Auxiliar;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

public class PainelParto extends JPanel implements ActionListener{

	private static final long serialVersionUID = 7916274454437321137L;
	/**
	 * Index layout is fixed: 0 code, 1 type, 2 cost, 3 to 5 day, month and year, 6 mother CPF, 7
	 * doctor CPF, 8 auxiliary CPFs; actionPerformed and lerAuxiliares depend on these positions.
	 */
	protected JLabel[] label=new JLabel[9]; //labels dos campos de texto
	protected JTextField[] campo=new JTextField[9]; //campos de texto
	protected JLabel labelErro;
	protected JButton botao;	
	protected Enumeracoes.Tela funcao;	
	protected Fachada fachada;
	protected JanelaPrincipal janela;
	protected JComboBox combo1;	
	public PainelParto(int xPos,int yPos,int largura,int altura,Fachada fachada,JanelaPrincipal janela)
	{
		super();
		setLayout(null);
		setBounds(xPos,yPos,largura,altura);
		setBackground(Definicoes.COR_BRANCA);
		this.fachada=fachada;
		this.janela=janela;
		criarCampos();
		criarBotoes();		
		setVisible(false);				
	}
	
	private void criarCampos()
	{
		String[] labelNome={"Codigo","Tipo","Custo","Dia","Mes","Ano","Mae (CPF)","Medico (CPF)","Auxiliares"};
		// This loop places Codigo, Tipo and Custo at y 10, 40 and 70.
		for(int i=0;i<3;i++)
		{
			label[i]=new JLabel(labelNome[i]);
			label[i].setBounds(10, 10+i*30, 50, 20);
			add(label[i]);
			campo[i]=new JTextField();
			campo[i].setBounds(70, 10+i*30, 150, 20);
			add(campo[i]);						
		}
		// Day, month and year share one row at y 100, each label-and-field pair 90 pixels right of
		// the last: labels at x 10, 100 and 190, fields at 60, 150 and 240.
		for(int i=0;i<3;i++)
		{
			label[i+3]=new JLabel(labelNome[i+3]);
			label[i+3].setBounds(10+i*90, 100, 40, 20);
			add(label[i+3]);
			campo[i+3]=new JTextField();
			campo[i+3].setBounds(60+i*90, 100, 30, 20);
			add(campo[i+3]);						
		}
		// Mae, Medico and Auxiliares (CPFs separated by commas) form a second column beside the
		// first three rows.
		for(int i=0;i<3;i++)
		{
			label[i+6]=new JLabel(labelNome[i+6]);
			label[i+6].setBounds(228, 10+i*30, 85, 20);
			add(label[i+6]);
			campo[i+6]=new JTextField();
			campo[i+6].setBounds(315, 10+i*30, 110, 20);
			add(campo[i+6]);
		}
		labelErro=new JLabel();
		labelErro.setBounds(70, 70, 150, 20);
		labelErro.setForeground(Definicoes.COR_VERMELHO);
		add(labelErro);
	}
	
	private void criarCombo()
	{
		combo1=new JComboBox();
		combo1.setBounds(100, 160, 100, 20);
		add(combo1);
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
			// Starting at 1 keeps the code field editable and its text in place, since every
			// operation reads it as the key.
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
	
	// le os CPFs dos auxiliares, separados por virgulas
	private Vector<Cpf> lerAuxiliares()
	{
		Vector<Cpf> auxiliares=new Vector<Cpf>();
		// Each comma-separated piece is trimmed and blank pieces are dropped, so "111, ,222,"
		// gives two Cpfs, and an empty field gives an empty vector because splitting "" yields one
		// empty string.
		for(String cpf:campo[8].getText().split(","))
		{
			if(!cpf.trim().equals(""))
			{
				auxiliares.add(new Cpf(cpf.trim()));
			}
		}
		return auxiliares;
	}
	
	public void actionPerformed(ActionEvent e) 
	{	
		if(e.getSource()==botao)
		{
			try 
			{		
				// The code is read before any branch, so it must be numeric for every operation;
				// a blank or non-numeric field is shown by the last catch.
				int codigo=Integer.parseInt(campo[0].getText().trim());
				if(funcao==Tela.TELA_CONSULTAR)
				{
					Parto parto=fachada.localizarParto(codigo);
					campo[0].setText(""+parto.getCodigo());
					campo[1].setText(""+parto.getTipo());
					campo[3].setText(""+parto.getData().getDia());
					campo[4].setText(""+parto.getData().getMes());
					campo[5].setText(""+parto.getData().getAno());
					campo[2].setText(""+parto.getValor());																
					campo[6].setText(""+parto.getMae().getCpf());
					campo[7].setText(""+parto.getMedico().getCpf());
					String auxiliares="";
					for(Auxiliar auxiliar:parto.getAuxiliares())
					{
						// The ternary adds a comma only before the second and later CPFs, so
						// auxiliaries with CPFs A and B become "A,B", the same form lerAuxiliares
						// reads back.
						auxiliares+=(auxiliares.equals("")?"":",")+auxiliar.getCpf();
					}
					campo[8].setText(auxiliares);
				}
				else if(funcao==Tela.TELA_REMOVER)
				{				
					fachada.removerParto(codigo);									
				}							
				else if(funcao==Tela.TELA_ATUALIZAR)
				{					
					String tipo=campo[1].getText().trim();
					Valor custo=new Valor(Integer.parseInt(campo[2].getText().trim()));
					int dia=Integer.parseInt(campo[3].getText().trim());
					int mes=Integer.parseInt(campo[4].getText().trim());
					int ano=Integer.parseInt(campo[5].getText().trim());
					// Each date part must parse as an int, so a blank Dia, Mes or Ano field ends
					// in the NumberFormatException dialog before any facade call.
					Data data=new Data(dia,mes,ano);
					Vector<Cpf> auxiliares=lerAuxiliares();
					// The facade takes the doctor CPF from field 7 before the mother CPF from
					// field 6, the reverse of their on-screen order.
					fachada.atualizarParto(codigo,new TipoParto(tipo), data, custo, new Cpf(campo[7].getText().trim()), new Cpf(campo[6].getText().trim()), auxiliares);
				}
				else if(funcao==Tela.TELA_CADASTRAR)
				{
					String tipo=campo[1].getText().trim();
					Valor custo=new Valor(Integer.parseInt(campo[2].getText().trim()));
					int dia=Integer.parseInt(campo[3].getText().trim());
					int mes=Integer.parseInt(campo[4].getText().trim());
					int ano=Integer.parseInt(campo[5].getText().trim());
					Data data=new Data(dia,mes,ano);
					Vector<Cpf> auxiliares=lerAuxiliares();
					// Registration builds its arguments exactly as the update branch does and only
					// the facade method differs, so a change to the argument list affects both
					// branches.
					fachada.cadastrarParto(codigo,new TipoParto(tipo), data, custo, new Cpf(campo[7].getText().trim()), new Cpf(campo[6].getText().trim()), auxiliares);					
				}
			}
			catch(PartoInexistenteException exc)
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
			catch (PartoExistenteException excRepo)
			{
				JOptionPane.showMessageDialog(this,excRepo.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
			}
			catch (NumberFormatException excRepo)
			{
				JOptionPane.showMessageDialog(this,excRepo.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
			}
		}
	}		
}
