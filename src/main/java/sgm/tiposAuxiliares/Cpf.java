package sgm.tiposAuxiliares;

public class Cpf{
	public String cpf;
	
	/**
	 * Construtor.
	 * @param cpf  A inicializacao do cpf
	 */
	public Cpf(String cpf){
		this.cpf=cpf;		
	}

	/** 
	 * Sobreescreve o toString
	 */
	@Override
	public String toString(){
		return this.cpf+"";
	}
}
