/*
 * Abstract base that holds the CPF, name, phone and salary shared by Medico and Auxiliar.
 * Subclasses pass these four values up through the constructor and through setValores.
 */
package sgm.tipos;

import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

public abstract class Funcionario {

	private Cpf cpf;
	private String nome;
	private Telefone telefone;
	private Valor salario;
	
	public Funcionario(Cpf cpf, String nome, Telefone telefone, Valor salario) {
		this.cpf = cpf;
		this.nome = nome;
		this.telefone = telefone;
		this.salario = salario;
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

	public Valor getSalario() {
		return salario;
	}

	/**
	 * Replaces all four common fields at once. Auxiliar calls this through super before setting
	 * its own fields.
	 */
	public void setValores(Cpf cpf, String nome, Telefone telefone, Valor salario) {
		this.cpf = cpf;
		this.nome = nome;
		this.telefone = telefone;
		this.salario = salario;
	}	
}
