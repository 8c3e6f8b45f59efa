package sgm.tiposAuxiliares;

public class Enumeracoes{

	/**
	 * Construtor. Nao e publico
	 */
	Enumeracoes(){}
	
	// Enum dos tipos de usuarios
	public static enum TipoUsuario{
		NO_USER,
		USER_DEFAULT,
		USER_ADM,
		ERRO_USER // Pode ser usado como retorno, em caso de algum erro
	}

	// Enum das telas
	public static enum Tela{
		TELA_LOGIN,
		TELA_USER,
		TELA_ADM,
		TELA_EDITAR_LOGIN,
		TELA_CONSULTAR, 
		TELA_ATUALIZAR,
		TELA_CADASTRAR,
		TELA_REMOVER, 
		TELA_RELATORIOS,
		TELA_LISTAR
	}
	public static final int NUM_TELAS = 14;
	
	// Enum dos tipos basicos
	public static enum TipoBasico{
		NENHUM_TIPO_BASICO,
		TELA_AUXILIAR,
		TELA_BERCARIO,
		TELA_FILHO,
		TELA_MAE,
		TELA_MEDICO,
		TELA_PARTO,
		TELA_QUARTO
	}
}
