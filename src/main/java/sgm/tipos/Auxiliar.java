/*
 * An employee who adds a specialty and a supervisor to the common Funcionario fields. The
 * supervisor is another Auxiliar, so supervisors form a chain of references. Both the constructor
 * and setValores pass the common fields up to Funcionario and keep the two extra ones here.
 */
package sgm.tipos;

import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

public class Auxiliar extends Funcionario {

	private String especialidade;
	private Auxiliar supervisor; 
	
	
	public Auxiliar(Cpf cpf, String nome, Telefone telefone, Valor salario,
			String especialidade, Auxiliar supervisor) {
		super(cpf, nome, telefone, salario);
		this.especialidade = especialidade;
		this.supervisor = supervisor;
	}

	public String getEspecialidade() {
		return especialidade;
	}

	public Auxiliar getSupervisor() {
		return supervisor;
	}

	/**
	 * This overloads rather than overrides the four-argument setValores. That version can still be
	 * called, and it leaves especialidade and supervisor unchanged.
	 */
	public void setValores(Cpf cpf, String nome, Telefone telefone, Valor salario,
			String especialidade, Auxiliar supervisor) {
		super.setValores(cpf, nome, telefone, salario);
		this.especialidade = especialidade;
		this.supervisor = supervisor;
	}
}
