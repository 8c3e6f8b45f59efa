/*
 * A mother record with CPF, name, phone, address, companion name and assigned Quarto. There are no
 * single-field setters, so any change means calling setValores with all six values.
 */
package sgm.tipos;

import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;

public class Mae {

	private Cpf cpf;
	private String nome;
	private Telefone telefone;
	private String endereco;
	private String acompanhante;
	/**
	 * Stored by reference, so calling Quarto.setValores on the same object changes what getQuarto
	 * returns here.
	 */
	private Quarto quarto;
	
	public Mae(Cpf cpf, String nome, Telefone telefone, String endereco,
			    String acompanhante, Quarto quarto) {
		this.cpf = cpf;
		this.nome = nome;
		this.telefone = telefone;
		this.endereco = endereco;
		this.acompanhante = acompanhante;
		this.quarto = quarto;
	}
	
	public Cpf getCpf() {
		return cpf;
	}

	public String getNome() {
		return nome;
	}

	public Telefone getTelefone() {
		return telefone;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getAcompanhante() {
		return acompanhante;
	}

	public Quarto getQuarto() {
		return quarto;
	}

	public void setValores(Cpf cpf, String nome, Telefone telefone, String endereco,
			String acompanhante, Quarto quarto) {
		this.cpf = cpf;
		this.nome = nome;
		this.telefone = telefone;
		this.endereco = endereco;
		this.acompanhante = acompanhante;
		this.quarto = quarto;
	}	
}
