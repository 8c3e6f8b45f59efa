/*
 * A phone number whose area code starts at 81; toString gives, for example, (81)32345678.
 */
package sgm.tiposAuxiliares;

public class Telefone{
	public int codigoDeArea=81;
	public int numero;
	
	public Telefone(int numero){
		this.numero=numero;		
	}
	
	@Override
	public String toString(){
		return "("+codigoDeArea+")"+numero;
	}
}
