/*
 * Stores and reads filhos in an Oracle object-relational schema over JDBC, with each public method
 * opening its own connection through conectar and closing it before it returns. Writes link a
 * filho to a parto and a bercario by storing REF values picked by scalar subqueries on their
 * codigo. Reads follow those refs with dot notation to fill a Filho that carries a partial Parto
 * and Bercario.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sgm.tipos.Bercario;
import sgm.tipos.Filho;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

public class RepositorioFilho {

	/**
	 * Loads the Oracle driver class and opens a new connection on every call, and the caller must
	 * close the connection it gets back.
	 */
	private Connection conectar() throws ClassNotFoundException, SQLException {
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con = DriverManager.getConnection(
				"jdbc:oracle:thin:@bancodados.example:1521:dbdisc",
				"usuario_sgm", "SENHA_AQUI");
		return con;
	}

	/**
	 * For codigo 7, codigoParto 3 and a bercario numbered 2 the statement is INSERT INTO filhos
	 * VALUES(filho('7',?,(SELECT REF(a) FROM partos a WHERE codigo = 3),(SELECT REF(b) FROM
	 * bercarios b WHERE codigo = 2))), with codigo quoted as text. A scalar subquery that finds no
	 * row yields NULL, so the matching ref is stored empty.
	 */
	public void cadastrar(int codigo, String nome, int codigoParto,
			Bercario bercario) throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		// The bercario's numero is matched against the codigo column of bercarios, and bercario
		// must not be null.
		int codigoBercario = bercario.getNumero();

		String referenciaParto = "SELECT REF(a) FROM partos a WHERE codigo = "
				+ codigoParto;
		String referenciaBercario = "SELECT REF(b) FROM bercarios b WHERE codigo = "
				+ codigoBercario;

		// o nome entra como parametro da consulta
		String construtorFilho = "filho('" + codigo + "',?,("
				+ referenciaParto + "),(" + referenciaBercario + "))";

		PreparedStatement stmt = con.prepareStatement("INSERT INTO filhos VALUES(" + construtorFilho + ")");
		stmt.setString(1, nome);
		stmt.executeUpdate();

		con.close();
	}

	public void remover(int codigo) throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();

		// A codigo with no row deletes nothing and raises no error, and the affected-row count is
		// discarded.
		stmt.executeUpdate("DELETE FROM filhos WHERE codigo = " + codigo);

		con.close();
	}

	/**
	 * The same codigo goes into both the SET and the WHERE clause, so the key never changes. The
	 * refs are re-selected from codigo_parto and numero_bercario as in cadastrar.
	 */
	public void atualizar(int codigo, String nome, int codigo_parto,
			int numero_bercario) throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		String referenciaParto = "SELECT REF(a) FROM partos a WHERE codigo = "
				+ codigo_parto;
		String referenciaBercario = "SELECT REF(b) FROM bercarios b WHERE codigo = "
				+ numero_bercario;

		PreparedStatement stmt = con.prepareStatement("UPDATE filhos SET codigo = '" + codigo
				+ "',nome = ?, ref_parto =(" + referenciaParto
				+ ")," + " ref_bercario =(" + referenciaBercario + ")"
				+ "WHERE codigo = " + codigo);
		stmt.setString(1, nome);
		stmt.executeUpdate();

		con.close();
	}

	// devolve o filho com a chave
	public Filho localizar(int codigo) throws ClassNotFoundException,
			SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();

		Filho retorno = null;

		// Attributes of the referenced parto and bercario are read through the ref columns in one
		// query, and the same query text is also printed to standard output.
		ResultSet set = stmt.executeQuery("SELECT b.codigo, b.nome, "
				+ "b.ref_parto.codigo, b.ref_parto.tipo, b.ref_parto.data,"
				+ "b.ref_parto.custo,b.ref_bercario.codigo, b.ref_bercario.ramal,b.ref_bercario.custo FROM filhos b"
				+ " WHERE b.codigo = " + codigo);

		System.out
				.println("SELECT b.codigo, b.nome, "
						+ "b.ref_parto.codigo, b.ref_parto.tipo, b.ref_parto.data,"
						+ "b.ref_parto.custo,b.ref_bercario.codigo, b.ref_bercario.ramal,b.ref_bercario.custo FROM filhos b"
						+ " WHERE b.codigo = " + codigo);

		// Only the first row is read. When none matches, null is returned.
		if (!set.next()) {
			con.close();
			return null;
		}
		int codigoLido = set.getInt("codigo");
		String nome = set.getString("nome");

		// Only codigo, tipo and custo of the parto and codigo, ramal and custo of the bercario are
		// filled, and their other constructor arguments are null.
		Parto parto = new Parto(set.getInt("ref_parto.codigo"),
				new TipoParto(set.getString("ref_parto.tipo")), null,
				new Valor(set.getDouble("ref_parto.custo")), null, null, null);

		Bercario bercario = new Bercario(set.getInt("ref_bercario.codigo"),
				set.getInt("ref_bercario.ramal"), new Valor(
						set.getDouble("ref_bercario.custo")), null);
		retorno = new Filho(codigoLido, nome, parto, bercario);

		con.close();

		return retorno;
	}

	// lista todos os filhos, com o parto e o bercario de cada um
	public Vector<Filho> listar() throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();

		ResultSet set = stmt.executeQuery("SELECT b.codigo, b.nome, "
				+ "b.ref_parto.codigo, b.ref_parto.tipo, b.ref_parto.data,"
				+ "b.ref_parto.custo,b.ref_bercario.codigo, b.ref_bercario.ramal,b.ref_bercario.custo FROM filhos b");

		// Each row becomes a Filho built as in localizar, and an empty table gives an empty
		// Vector.
		Vector<Filho> retorno = new Vector<Filho>();

		while (set.next()) {
			int codigo = set.getInt("codigo");
			String nome = set.getString("nome");
			Parto parto = new Parto(set.getInt("ref_parto.codigo"),
					new TipoParto(set.getString("ref_parto.tipo")), null,
					new Valor(set.getDouble("ref_parto.custo")), null, null,
					null);
			Bercario bercario = new Bercario(set.getInt("ref_bercario.codigo"),
					set.getInt("ref_bercario.ramal"), new Valor(
							set.getDouble("ref_bercario.custo")), null);

			retorno.add(new Filho(codigo, nome, parto, bercario));
		}

		con.close();
		return retorno;
	}
}
