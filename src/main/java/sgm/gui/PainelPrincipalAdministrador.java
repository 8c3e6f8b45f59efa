/*
 * Reuses the inherited login panel as a user administration form: the first button registers the
 * typed login and password through the facade, and the second removes the user with that login.
 * Only registration needs a password, as the asterisk note under the fields says. Each click first
 * restores the compact layout. It then either shows a facade failure in a dialog or, for a
 * validation message or any other exception, enlarges the panel and shifts the buttons and note
 * down to make room for labelErro. The login and password fields are cleared either way.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import sgm.exceptions.LoginExistenteException;
import sgm.exceptions.LoginInexistenteException;
import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;

public class PainelPrincipalAdministrador extends PainelLogin{

	private JLabel asterisco;
	public PainelPrincipalAdministrador(int xPos,int yPos,int largura,int altura,Fachada fachada,JanelaPrincipal janela)
	{
		super(xPos,yPos,largura,altura,fachada,janela);
		label[1].setText(label[1].getText()+" *");
		botao[0].setText("Cadastrar");
		botao[1].setText("Remover");
		asterisco=new JLabel("* Somente para cadastro");		
		asterisco.setBounds(10, 100, 150, 20);
		add(asterisco);
		setVisible(false);		
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		labelErro.setText("");
		botao[0].setBounds(25, 70, 80, 20);
		botao[1].setBounds(125, 70, 80, 20);
		asterisco.setBounds(10, 100, 150, 20);
		setBounds(Definicoes.X_POS_PAINEL_PRINCIPAL_ADM,Definicoes.Y_POS_PAINEL_PRINCIPAL_ADM,
				Definicoes.LARGURA_PAINEL_PRINCIPAL_ADM,Definicoes.ALTURA_PAINEL_PRINCIPAL_ADM);
		String login=campoNome.getText();
		String password=new String(campoSenha.getPassword());
		try 
		{
			if(login.equals(""))
			{
				// The login isn't trimmed, so a login of only spaces passes this check.
				throw new Exception("Preencha o campo login");
			}																			
			else
			{
				if(password.equals("")&&e.getSource()==botao[0])
				{
					throw new Exception("Preencha o campo senha");
				}
				else
				{
					if(e.getSource()==botao[0])
					{
						fachada.cadastrarUsuario(login,password);
					}
					else if(e.getSource()==botao[1])
					{
						fachada.removerUsuario(login);
					}
				}
			}
		}	
		
		catch(LoginExistenteException exc)
		{
			JOptionPane.showMessageDialog(this, exc.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
		}			
		catch(LoginInexistenteException exce)
		{
			JOptionPane.showMessageDialog(this, exce.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
		}			
		catch (ClassNotFoundException ex)
		{
			JOptionPane.showMessageDialog(this,ex.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);				
		}
		catch (SQLException ex)
		{
			JOptionPane.showMessageDialog(this,ex.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
		}
		catch (Exception exc)
		{
			// Reached by the two validation messages thrown above and by any exception not caught
			// earlier: the panel grows by VAR_ALTURA_PAINEL_LOGIN and each control moves down 30
			// pixels so the error text fits.
			setBounds(Definicoes.X_POS_PAINEL_PRINCIPAL_ADM,Definicoes.Y_POS_PAINEL_PRINCIPAL_ADM,
					Definicoes.LARGURA_PAINEL_PRINCIPAL_ADM,Definicoes.ALTURA_PAINEL_PRINCIPAL_ADM+Definicoes.VAR_ALTURA_PAINEL_LOGIN);
			labelErro.setText(exc.getMessage());
			botao[0].setBounds(25, 100, 80, 20);
			botao[1].setBounds(125, 100, 80, 20);
			asterisco.setBounds(10, 130, 150, 20);
		}
		campoNome.setText("");
		campoSenha.setText("");
	}
}
