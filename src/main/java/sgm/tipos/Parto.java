/*
 * A birth record that links a type, date, cost, doctor, mother and the list of assisting Auxiliar.
 * All seven values are set by the constructor. setValores can later change only five of them.
 */
package sgm.tipos;

import java.util.Vector;

import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

public class Parto {

	private int codigo;
	private TipoParto tipo;
	private Data data;
	private Valor custo;
	private Medico medico;
	private Mae mae;
	private Vector <Auxiliar> auxiliares;

	
	public Parto(int codigo, TipoParto tipo, Data data, Valor custo, Medico medico, Mae mae, Vector <Auxiliar> auxiliares) {
		this.codigo = codigo;
		this.tipo = tipo;
		this.data = data;
		this.custo = custo;
		this.medico = medico;
		this.mae=mae;
		this.auxiliares=auxiliares;
	}

	public int getCodigo() {
		return codigo;
	}

	public TipoParto getTipo() {
		return tipo;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Despite its name, this returns the custo field.
	 */
	public Valor getValor() {
		return custo;
	}
	public Medico getMedico() {
		return medico;
	}
	public Mae getMae() {
		return mae;
	}
	
	/**
	 * Returns the same Vector held by this object, so adding to or removing from it changes this
	 * Parto's list of assistants.
	 */
	public Vector <Auxiliar> getAuxiliares() {
		return auxiliares;
	}
	
	/**
	 * Does not touch medico or mae, so after construction those two stay as the constructor set
	 * them.
	 */
	public void setValores(int codigo, TipoParto tipo, Data data, Valor custo, Vector <Auxiliar> auxiliares) {
		this.codigo = codigo;
		this.tipo = tipo;
		this.data = data;
		this.custo = custo;
		this.auxiliares = auxiliares;
	}
}
