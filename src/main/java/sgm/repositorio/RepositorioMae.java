/*
 * Stores and reads maes over JDBC, with each method opening and closing its own connection. A mae
 * row holds cpf, nome, a telefone text made of the area code followed by the number, endereco,
 * acompanhante and a REF to a quarto chosen by its numero. Reads follow that ref to build a Quarto
 * inside each Mae. They rebuild the Telefone from the stored text with its first two characters
 * removed.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sgm.tipos.Mae;
import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

//devolve uma mae
//listar todas as maes
public class RepositorioMae {
	
	private Connection conectar() throws ClassNotFoundException, SQLException{
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con = DriverManager.getConnection("jdbc:oracle:thin:@bancodados.example:1521:dbdisc",
				"usuario_sgm", "SENHA_AQUI");
		return con;
	}
	
	/**
	 * Values bind in the order cpf, nome, endereco, acompanhante, while telefone is written into
	 * the SQL text between quotes. With codigoDeArea 81 and numero 32345678 the stored telefone is
	 * '8132345678', which localizar and listar later cut back to 32345678.
	 */
	public void cadastrar(Cpf cpf, String nome, Telefone telefone,
			String endereco, String acompanhante, int numeroQuarto)
			throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		// If no quarto has this numero, the subquery yields NULL and the mae is stored without a
		// quarto ref.
		String referenciaQuarto = "SELECT REF(q) FROM Quartos q WHERE numero = "
				+ numeroQuarto;

		// cpf, nome, endereco e acompanhante entram como parametros da consulta
		String construtorMae = "Mae(?,?,'"
				+ telefone.codigoDeArea + telefone.numero + "',?,?," + "(" + referenciaQuarto + "))";

		PreparedStatement stmt = con.prepareStatement("INSERT INTO Maes VALUES(" + construtorMae + ")");
		stmt.setObject(1, cpf.cpf);
		stmt.setString(2, nome);
		stmt.setString(3, endereco);
		stmt.setString(4, acompanhante);
		stmt.executeUpdate();

		con.close();
	}

	/**
	 * Deletes by the cpf field of the key, and a key with no row deletes nothing.
	 */
	public void remover(Cpf chave) throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement("DELETE FROM Maes WHERE cpf = ?");
		stmt.setObject(1, chave.cpf);

		stmt.executeUpdate();

		con.close();
	}

	/**
	 * The cpf only selects the row and is not changed. The bound positions are nome 1, endereco 2,
	 * acompanhante 3 and cpf 4, matching the order of the ? marks in the text.
	 */
	public void atualizar(Cpf cpf, String nome, Telefone telefone, String endereco,
			String acompanhante, int numeroQuarto) 
			throws ClassNotFoundException,SQLException {
		Connection con = conectar();

		String referenciaQuarto = "SELECT REF(q) FROM Quartos q WHERE numero = "
				+ numeroQuarto;

		PreparedStatement stmt = con.prepareStatement("UPDATE Maes SET " + "nome = ?"
				+ ", telefone = '" + telefone.codigoDeArea + telefone.numero
				+ "', endereco = ?, " + "acompanhante = ?,"
				+ "ref_quarto = (" + referenciaQuarto + ") " + "WHERE cpf = ?");
		stmt.setString(1, nome);
		stmt.setString(2, endereco);
		stmt.setString(3, acompanhante);
		stmt.setObject(4, cpf.cpf);
		stmt.executeUpdate();

		con.close();
	}

	public Mae localizar(Cpf chave) throws ClassNotFoundException,
			SQLException {
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement("SELECT b.cpf, b.nome, "
						+ "b.telefone, b.endereco, b.acompanhante,"
						+ " b.ref_quarto.numero, b.ref_quarto.ramal, b.ref_quarto.custo"
						+ " FROM maes b WHERE b.cpf = ?");
		stmt.setString(1, String.valueOf(chave));

		ResultSet set = stmt.executeQuery();

		// Only the first row is read. When none matches, null is returned.
		if (!set.next()) {
			con.close();
			return null;
		}

		// The returned Mae reuses the caller's chave and does not read the cpf column.
		String nome = set.getString("nome");
		// The two-digit area code stored before the number is dropped before parsing.
		Telefone telefone = new Telefone(Integer.parseInt(set
				.getString("telefone").substring(2)));
		String endereco = set.getString("endereco");
		String acompanhante = set.getString("acompanhante");
		// These values come through ref_quarto, so for a mae without a quarto ref they read as SQL
		// NULL, which getInt and getDouble return as 0.
		int numero = set.getInt("ref_quarto.numero");
		int ramal = set.getInt("ref_quarto.ramal");
		Valor custo = new Valor(set.getDouble("ref_quarto.custo"));
		Mae retorno = new Mae(chave, nome, telefone, endereco, acompanhante,
				new Quarto(numero, ramal, custo));

		con.close();

		return retorno;
	}

	/**
	 * Uses the same mapping as localizar, but the Cpf is built from the cpf column.
	 * Integer.parseInt throws NumberFormatException when the text after the first two characters
	 * is not an int, and that aborts the whole listing.
	 */
	public Vector<Mae> listar() 
			throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();

		ResultSet set = stmt
				.executeQuery("SELECT b.cpf, b.nome, "
						+ "b.telefone, b.endereco, b.acompanhante,"
						+ " b.ref_quarto.numero, b.ref_quarto.ramal, b.ref_quarto.custo"
						+ " FROM maes b");

		Vector<Mae> retorno = new Vector<Mae>();

		while (set.next()) {
			Cpf cpf = new Cpf(set.getString("cpf"));
			String nome = set.getString("nome");
			Telefone telefone = new Telefone(Integer.parseInt(set
					.getString("telefone").substring(2)));
			String endereco = set.getString("endereco");
			String acompanhante = set.getString("acompanhante");
			int numero = set.getInt("ref_quarto.numero");
			int ramal = set.getInt("ref_quarto.ramal");
			Valor custo = new Valor(set.getDouble("ref_quarto.custo"));
			Mae mae = new Mae(cpf, nome, telefone, endereco, acompanhante,
					new Quarto(numero, ramal, custo));

			retorno.add(mae);
		}

		con.close();

		return retorno;
	}
}
