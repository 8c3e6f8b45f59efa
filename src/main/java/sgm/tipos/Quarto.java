/*
 * A room with a number, phone extension and cost. RepositorioQuarto builds these from rows of
 * Quartos, and its methods take the same three values.
 */
package sgm.tipos;

import sgm.tiposAuxiliares.Valor;

public class Quarto {

	private int numero;
	private int ramal;
	private Valor custo;
	
	public Quarto(int numero, int ramal, Valor custo) {
		this.numero = numero;
		this.ramal = ramal;
		this.custo = custo;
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
	
	public void setValores(int numero, int ramal, Valor custo) {
		this.numero = numero;
		this.ramal = ramal;
		this.custo = custo;
	}
}
