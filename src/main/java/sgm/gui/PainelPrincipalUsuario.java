/*
 * Main screen for a regular user: four icon buttons choose the operation and a combo box chooses
 * the record type. Every button click or combo change runs actionPerformed. It maps the clicked
 * button index to a Tela and the combo index, less the two header items, to a TipoBasico, writes
 * them to GUIControl's static fields, sets mudouTela when either changed, and always asks the
 * window to redraw. A combo change alone matches no button, so it changes nothing but still
 * triggers the redraw.
 */
package sgm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sgm.fachada.Fachada;
import sgm.tiposAuxiliares.Definicoes;
import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Enumeracoes.TipoBasico;

public class PainelPrincipalUsuario extends JPanel implements ActionListener{

	private JLabel[] label=new JLabel[Definicoes.NUM_LABELS_PRINCIPAL_USUARIO];
	private JButton[] botao=new JButton[Definicoes.NUM_BUTTONS_PRINCIPAL_USUARIO];
	private JComboBox comboBox;
	private ImageIcon[] imagens=new ImageIcon[Definicoes.NUM_BUTTONS_PRINCIPAL_USUARIO];
	private JLabel labelErro;
	private JanelaPrincipal janela;
	private Fachada fachada;
	public PainelPrincipalUsuario(int xPos,int yPos,int largura,int altura,Fachada fachada,JanelaPrincipal janela)
	{
		setLayout(null);
		setBounds(xPos,yPos,largura,altura);
		setBackground(Definicoes.COR_BRANCA);
		this.fachada=fachada;
		this.janela=janela;
		criarImagens();
		criarCampos();
		criarComboBox();
		setVisible(false);
	}
	
	private void criarCampos()
	{
		String[] labelNome={"Consultar","Atualizar","Cadastrar","Remover"};
		// labelNome, botao and imagens are all indexed by label's length, so
		// NUM_LABELS_PRINCIPAL_USUARIO and NUM_BUTTONS_PRINCIPAL_USUARIO must both be 4 to match
		// the four names, icons and screens.
		for(int i=0;i<label.length;i++)
		{
			label[i]=new JLabel(labelNome[i]);
			label[i].setBounds(60, 20+i*50, 50, 20);
			add(label[i]);
			botao[i]=new JButton(imagens[i]);
			botao[i].setBounds(10, 10+i*50, 40, 40);
			add(botao[i]);			
			botao[i].addActionListener(this);
		}		
		labelErro=new JLabel("");
		labelErro.setBounds(200, 40, 120, 20);
		labelErro.setForeground(Definicoes.COR_VERMELHO);
		add(labelErro);		
	}
	
	private void criarImagens()
	{
		String[] path={"images/consultar.jpg","images/atualizar.jpg",			        
						"images/adicionar.jpg","images/remover.jpg"};
		for(int i=0;i<imagens.length;i++)
		{
			// ImageIcon(String) treats each path as a file relative to the working directory.
			imagens[i]=new ImageIcon(path[i]);
		}
	}
	
	public void criarComboBox()
	{
		String[] tipos={"Escolha um Tipo", " ----------------------------","Auxiliar","Bercario","Filho",
						"Mae","Medico","Parto","Quarto"};
		comboBox=new JComboBox(tipos);
		comboBox.setSelectedIndex(8);
		comboBox.setBounds(200, 10, 120, 20);
		comboBox.setMaximumRowCount(9);
		// Both selections happen before the listener is attached, so neither runs actionPerformed,
		// and the panel opens on the placeholder item.
		comboBox.setSelectedIndex(0);
		add(comboBox);		
		comboBox.addActionListener(this);
	}
	
	public void reset()
	{
		comboBox.setSelectedIndex(0);
	}
	
	public void actionPerformed(ActionEvent e) 
	{				
		labelErro.setText("");			
		int tipo=comboBox.getSelectedIndex();			
		try
		{
			Tela newTela=GUIControl.telaAtual;
			TipoBasico newTipo=GUIControl.tipoBasico;
			Tela[] arrayTela={Tela.TELA_CONSULTAR,Tela.TELA_ATUALIZAR,Tela.TELA_CADASTRAR,Tela.TELA_REMOVER};
			TipoBasico[] arrayTipoBasico={TipoBasico.TELA_AUXILIAR,TipoBasico.TELA_BERCARIO,TipoBasico.TELA_FILHO,
										  TipoBasico.TELA_MAE,TipoBasico.TELA_MEDICO,TipoBasico.TELA_PARTO,TipoBasico.TELA_QUARTO};
			for(int i=0;i<botao.length&&newTela==GUIControl.telaAtual;i++)
			{
				if(e.getSource()==botao[i])
				{
					// os dois primeiros itens do combo nao sao tipos
					if(tipo<2)
					{
						throw new Exception("Escolha um tipo valido");
					}
					newTela=arrayTela[i];
					// The combo index maps to the type list offset by two: for example, Medico at
					// index 6 selects arrayTipoBasico[4], TELA_MEDICO.
					newTipo=arrayTipoBasico[tipo-2];
				}
			}						
			if(newTela!=GUIControl.telaAtual||newTipo!=GUIControl.tipoBasico)
			{
				GUIControl.telaAtual=newTela;
				GUIControl.tipoBasico=newTipo;
				GUIControl.mudouTela=true;
			}
		}			
		catch (Exception exc)
		{
			labelErro.setText(exc.getMessage());
		}						
		janela.drawWindow();
	}
	
}
