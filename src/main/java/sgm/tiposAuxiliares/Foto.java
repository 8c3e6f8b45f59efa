package sgm.tiposAuxiliares;

public class Foto{
	public int foto;
	/**
	 * Construtor.
	 * @param foto  A inicializacao da foto
	 */
	Foto(int foto){
		this.foto=foto;		
	}
	
}
