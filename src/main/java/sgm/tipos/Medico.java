/*
 * A Funcionario with no fields of its own. Its constructor passes all four values to the base
 * class.
 */
package sgm.tipos;

import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

public class Medico extends Funcionario {

	public Medico(Cpf cpf, String nome, Telefone telefone, Valor salario) {
		super(cpf, nome, telefone, salario);
	}
}
