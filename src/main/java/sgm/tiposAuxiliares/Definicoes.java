package sgm.tiposAuxiliares;

import java.awt.Color;

public class Definicoes {

	// Cores usadas nos paineis e componentes graficos
	public static final Color COR_BRANCA		= new Color(  255,  255,  255);
	public static final Color COR_VERMELHO		= new Color(  255, 0, 0);
	public static final Color COR_AZUL_CLARO 	= new Color(  180,  230,  255);

	// Definicoes da janela principal
	public static final int X_POS_JANELA_PRINCIPAL 		= 100;
	public static final int Y_POS_JANELA_PRINCIPAL		= 100;
	public static final int LARGURA_JANELA_PRINCIPAL 	= 800;
	public static final int ALTURA_JANELA_PRINCIPAL  	= 600;

	// Definicoes do painel de login
	public static final int X_POS_PAINEL_LOGIN 		= 10;
	public static final int Y_POS_PAINEL_LOGIN		= 40;
	public static final int LARGURA_PAINEL_LOGIN 	= 280;
	public static final int ALTURA_PAINEL_LOGIN  	= 100;
	public static final int VAR_ALTURA_PAINEL_LOGIN = 30;
	public static final int NUM_LABELS_FIELDS_PAINEL_LOGIN 	= 2;
	public static final int NUM_BUTTONS_PAINEL_LOGIN		= 2;


	// Definicoes do painel header do usuario logado
	public static final int X_POS_PAINEL_HEADER_LOGADO 		= 0;
	public static final int Y_POS_PAINEL_HEADER_LOGADO		= 0;
	public static final int LARGURA_PAINEL_HEADER_LOGADO 	= 800;
	public static final int ALTURA_PAINEL_HEADER_LOGADO  	= 30;
	public static final int NUM_BUTTONS_HEADER_LOGADO		= 3;

	// Definicoes do painel principal do usuario logado
	public static final int X_POS_PAINEL_PRINCIPAL_USUARIO 	= 10;
	public static final int Y_POS_PAINEL_PRINCIPAL_USUARIO	= 40;
	public static final int LARGURA_PAINEL_PRINCIPAL_USUARIO = 330;
	public static final int ALTURA_PAINEL_PRINCIPAL_USUARIO  = 210;
	public static final int NUM_BUTTONS_PRINCIPAL_USUARIO	= 4;
	public static final int NUM_LABELS_PRINCIPAL_USUARIO	= 4;
	public static final int NUM_ELTOS_COMBOBOX_PRINCIPAL_USUARIO = 7;
	
	
	// Definicoes do painel principal do administrador logado
	public static final int X_POS_PAINEL_PRINCIPAL_ADM 	= 10;
	public static final int Y_POS_PAINEL_PRINCIPAL_ADM	= 260;
	public static final int LARGURA_PAINEL_PRINCIPAL_ADM = 330;
	public static final int ALTURA_PAINEL_PRINCIPAL_ADM  = 120;
	
	
	// Definicoes do painel para editar login
	public static final int ALTURA_PAINEL_EDITAR_LOGIN  = 160;
	public static final int NUM_PLUS_LABELS_FIELDS_PAINEL_EDITAR_LOGIN = 2;
	
	
	// Definicoes do painel dos relatorios
	public static final int X_POS_PAINEL_RELATORIOS 	 = 10;
	public static final int Y_POS_PAINEL_RELATORIOS		 = 40;
	public static final int LARGURA_PAINEL_RELATORIOS 	 = 330;
	public static final int ALTURA_PAINEL_RELATORIOS	 = 230;
	public static final int NUM_BUTTONS_RELATORIOS		 = 2;
	public static final int NUM_LABELS_RELATORIOS		 = 4;
	
	// Definicoes do painel listar
	public static final int X_POS_PAINEL_LISTAR 	 = 350;
	public static final int Y_POS_PAINEL_LISTAR		 = 40;
	public static final int LARGURA_PAINEL_LISTAR 	 = 435;
	public static final int ALTURA_PAINEL_LISTAR	 = 210;
	
	// Definicoes do painel para um tipo basico
	public static final int X_POS_PAINEL_TIPO 	 = 350;
	public static final int Y_POS_PAINEL_TIPO	 = 40;
	public static final int LARGURA_PAINEL_TIPO 	 = 435;
	public static final int ALTURA_PAINEL_TIPO	 = 210;
	// Definicoes dos labels no painel para um tipo basico
	public static final int NUM_LABELS_QUARTO	 = 3;
	public static final int NUM_LABELS_BERCARIO = 3;
	public static final int NUM_LABELS_FILHO = 4;
	public static final int NUM_LABELS_AUXILIAR = 6;
	public static final int NUM_LABELS_MEDICO = 4;
	public static final int NUM_LABELS_MAE = 5;
	public static final int NUM_LABELS_PARTO = 6;
}
