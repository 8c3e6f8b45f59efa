/*
 * A money amount held as a double; toString adds a prefix, so 150.5 prints as R$ 150.5.
 */
package sgm.tiposAuxiliares;

public class Valor{
	public double valor;
	
	public Valor(double valor){
		this.valor=valor;		
	}
	
	@Override
	public String toString(){
		return "R$ "+this.valor;
	}
}
