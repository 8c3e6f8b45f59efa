/*
 * Stores and reads medicos over JDBC, with one connection per method call. A medico row holds cpf,
 * nome, a telefone text made of the area code followed by the number, and salario, and salario and
 * telefone are written into the SQL text itself. Reads turn a row back into a Medico and parse the
 * telefone after its first two characters.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sgm.tipos.Medico;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

//devolve um medico
//lista todos os medicos
public class RepositorioMedico {

	private Connection conectar() throws ClassNotFoundException, SQLException {
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con = DriverManager.getConnection(
				"jdbc:oracle:thin:@bancodados.example:1521:dbdisc",
				"usuario_sgm", "SENHA_AQUI");
		return con;
	}

	/**
	 * salario.valor is written as a literal, so its text form must be a number the database
	 * accepts. The binding order is cpf, then nome.
	 */
	public void cadastrar(Cpf cpf, String nome, Telefone telefone, Valor salario)
			throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		// o cpf e o nome entram como parametros da consulta
		String construtor = "Medico(?,?,'"
				+ telefone.codigoDeArea + telefone.numero + "'," + salario.valor
				+ ")";

		PreparedStatement stmt = con.prepareStatement("INSERT INTO Medicos VALUES(" + construtor + ")");
		stmt.setObject(1, cpf.cpf);
		stmt.setString(2, nome);
		stmt.executeUpdate();

		con.close();
	}

	/**
	 * Deletes by the cpf field, and a key with no row deletes nothing without error.
	 */
	public void remover(Cpf chave) throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement("DELETE FROM Medicos WHERE cpf = ?");
		stmt.setObject(1, chave.cpf);

		stmt.executeUpdate();

		con.close();
	}

	/**
	 * Position 1 sets the cpf column from String.valueOf(cpf), position 2 sets nome, and position
	 * 3 matches the row by cpf.cpf.
	 */
	public void atualizar(Cpf cpf, String nome, Telefone telefone, Valor salario)
			throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		PreparedStatement stmt = con.prepareStatement("UPDATE Medicos SET " + "cpf = ?"
				+ ", nome = ?, telefone = '"
				+ telefone.codigoDeArea + telefone.numero + "', salario = "
				+ salario.valor + " WHERE cpf = ?");
		stmt.setString(1, String.valueOf(cpf));
		stmt.setString(2, nome);
		stmt.setObject(3, cpf.cpf);
		stmt.executeUpdate();

		con.close();
	}

	public Medico localizar(Cpf chave) throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement("SELECT cpf,nome,telefone,salario FROM medicos WHERE cpf = ?");
		stmt.setObject(1, chave.cpf);

		ResultSet set = stmt.executeQuery();

		Cpf cpf;
		String nome;
		Telefone telefone;
		Valor valor;
		
		// Only the first row is read. When none matches, null is returned.
		if (!set.next()) {
			con.close();
			return null;
		}
		cpf = new Cpf(set.getString("cpf"));
		nome = set.getString("nome");
		// The two-digit area code stored before the number is dropped before parsing.
		telefone = new Telefone(Integer.parseInt(set.getString("telefone").substring(2)));
		// salario is read with getDouble, so a NULL salary becomes 0.0.
		valor = new Valor(set.getDouble("salario"));

		con.close();
		
		if(cpf != null)
			return new Medico(cpf, nome, telefone, valor);
		else
			throw new SQLException();
	}

	/**
	 * Each row is mapped as in localizar, and an empty Medicos table gives an empty Vector.
	 */
	public Vector<Medico> listar() throws ClassNotFoundException,
			SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();

		ResultSet set = stmt
				.executeQuery("SELECT cpf,nome,telefone,salario FROM Medicos");

		Vector<Medico> retorno = new Vector<Medico>();

		while (set.next()) {
			Cpf cpf = new Cpf(set.getString("cpf"));
			String nome = set.getString("nome");
			Telefone telefone = new Telefone(Integer.parseInt(set
					.getString("telefone").substring(2)));
			Valor valor = new Valor(set.getDouble("salario"));
			retorno.add(new Medico(cpf, nome, telefone, valor));
		}

		con.close();

		return retorno;
	}
}
