package sgm.gui;

import sgm.tiposAuxiliares.Enumeracoes.Tela;
import sgm.tiposAuxiliares.Enumeracoes.TipoBasico;
import sgm.tiposAuxiliares.Enumeracoes.TipoUsuario;

public class GUIControl {	

	public static Tela telaAtual = Tela.TELA_LOGIN;
	/**
	 * drawWindow only rebuilds the panels while this is true, and it clears the flag. Set it after
	 * changing telaAtual.
	 */
	public static boolean mudouTela = false;
	public static String nomeUser = "";
	public static String nomeTipoUser = "";
	public static TipoUsuario tipoUser = TipoUsuario.NO_USER;
	// tipo basico de campos que a tela contem(primeira informacao que deve conter as telas)
	public static TipoBasico tipoBasico = TipoBasico.NENHUM_TIPO_BASICO;
}
