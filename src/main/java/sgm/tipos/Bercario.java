/*
 * Holds a nursery's number, phone extension, cost and assigned Auxiliar. There are no single-field
 * setters: setValores replaces all four values at once.
 */
package sgm.tipos;

import sgm.tiposAuxiliares.Valor;

public class Bercario {

	private int numero; 
	private int ramal;
	private Valor custo;
	/**
	 * The Auxiliar is stored by reference, so later changes to that object show up through
	 * getAuxiliar.
	 */
	private Auxiliar auxiliar;
	
	public Bercario(int numero, int ramal, Valor custo, Auxiliar auxiliar) {
		this.numero = numero;
		this.ramal = ramal;
		this.custo = custo;
		this.auxiliar = auxiliar;
	}

	public int getNumero() {
		return numero;
	}

	public int getRamal() {
		return ramal;
	}

	public Valor getCusto() {
		return custo;
	}

	public Auxiliar getAuxiliar() {
		return auxiliar;
	}

	public void setValores(int numero, int ramal, Valor custo, Auxiliar auxiliar) {
		this.numero = numero;
		this.ramal = ramal;
		this.custo = custo;
		this.auxiliar = auxiliar;
	}
}
