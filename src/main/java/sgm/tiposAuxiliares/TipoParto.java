package sgm.tiposAuxiliares;

public class TipoParto{
	public String tipo;
	
	/**
	 * Construtor.
	 * @param tipo  A inicializacao do Parto
	 */
	public TipoParto(String tipo){
		this.tipo=tipo;
	}
	
	@Override
	public String toString(){
		String string;
		if ("c".equals(this.tipo)){
			string="ces\ufffdrio";
		}else{
			string="normal";
		}
		return (string);
	}

}
