/*
 * Stores and reads partos over JDBC, with each method opening its own connection. A parto row
 * holds codigo, tipo, a date, custo, REFs to a mae and a medico picked by cpf, and a nested table
 * nt_auxiliares of REFs to auxiliares. cadastrar builds that collection with one bound subquery
 * per auxiliar, and atualizar rewrites the scalar columns and the collection in two separate
 * UPDATEs. localizar and listar follow the refs and unnest the collection with TABLE() to rebuild
 * a Parto with its Medico, Mae and Auxiliar objects.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

import sgm.tipos.Auxiliar;
import sgm.tipos.Mae;
import sgm.tipos.Medico;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

public class RepositorioParto {

	/**
	 * This method is static, which lets the static atualizar call it without an instance, and it
	 * opens a new connection on every call.
	 */
	private static Connection conectar() throws ClassNotFoundException,
			SQLException {
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con = DriverManager.getConnection(
				"jdbc:oracle:thin:@bancodados.example:1521:dbdisc",
				"usuario_sgm", "SENHA_AQUI");
		return con;
	}

	/**
	 * The bound positions follow the ? marks: 1 is tipo, 2 the mae cpf, 3 the medico cpf, then one
	 * per auxiliar in the vector's order. codigo is quoted as text and custo is a literal. The
	 * date must come from toStringSimples in YYYYMMDD form for to_date to parse it.
	 */
	public void cadastrar(int codigo, TipoParto tipo, Data data, Valor custo,
			Cpf medicoCpf, Cpf maeCpf, Vector<Cpf> auxiliares)
			throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		// monta a tabela aninhada com as referencias aos auxiliares
		String construtorNTAuxiliar = "nt_auxiliares(";
		// primeiro puts a comma only between items. Two auxiliares give nt_auxiliares((select
		// ...?),(select ...?)), and an empty vector gives nt_auxiliares(), an empty collection.
		boolean primeiro = true;
		Iterator<Cpf> iterator = auxiliares.iterator();
		while (iterator.hasNext()) {
			if (!primeiro) {
				construtorNTAuxiliar += ",";
			}
			primeiro = false;
			// The element is not used here, and advancing the iterator is what ends the loop. The
			// cpfs are bound later in the same order.
			iterator.next();
			construtorNTAuxiliar += "(select ref(z) from auxiliares z where z.cpf = ?)";
		}
		construtorNTAuxiliar += ")";

		String referenciaMae = "SELECT REF(m) FROM Maes m WHERE cpf = ?";
		System.out.println(referenciaMae);
		String referenciaMedico = "SELECT REF(m) FROM MEdicos m WHERE cpf = ?";

		String construtorParto = "Parto('" + codigo + "',?"
				+ ",to_date('" + data.toStringSimples() + "','YYYYMMDD'),"
				+ custo.valor + ",(" + referenciaMae + "),(" + referenciaMedico
				+ ")," + construtorNTAuxiliar + ")";

		PreparedStatement stmt = con.prepareStatement("INSERT INTO Partos VALUES(" + construtorParto + ")");
		int indice = 1;
		stmt.setObject(indice++, tipo.tipo);
		stmt.setObject(indice++, maeCpf.cpf);
		stmt.setObject(indice++, medicoCpf.cpf);
		// With two auxiliares these take positions 4 and 5, after tipo, mae and medico.
		for (Cpf cpf : auxiliares) {
			stmt.setObject(indice++, cpf.cpf);
		}
		stmt.executeUpdate();

		con.close();
	}

	public void remover(int chave) throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();

		// A codigo with no row deletes nothing.
		stmt.executeUpdate("DELETE FROM Partos WHERE codigo = " + chave);

		con.close();
	}

	/**
	 * Runs two UPDATEs on one connection: the first sets tipo, data, custo and the mae and medico
	 * refs, and the second replaces ref_nt_auxiliares. Under JDBC's default auto-commit each is
	 * committed on its own, so if the second fails the first stays applied.
	 */
	public static void atualizar(int codigo, TipoParto tipo, Data data, Valor custo,
			Cpf medicoCpf, Cpf maeCpf, Vector<Cpf> auxiliares)
			throws ClassNotFoundException, SQLException {
		Connection con = conectar();

		String referenciaMae = "SELECT REF(m) FROM Maes m WHERE cpf = ?";
		String referenciaMedico = "SELECT REF(m) FROM MEdicos m WHERE cpf = ?";

		PreparedStatement stmt = con.prepareStatement("UPDATE Partos SET " + "tipo = ?"
				+ ",data = to_date('" + data.toStringSimples()
				+ "','YYYYMMDD')" + ", custo = " + custo.valor + ","
				+ " ref_mae = (" + referenciaMae + ")," + "ref_medico = ("
				+ referenciaMedico + ")" + " WHERE codigo = " + codigo);
		stmt.setObject(1, tipo.tipo);
		stmt.setObject(2, maeCpf.cpf);
		stmt.setObject(3, medicoCpf.cpf);
		stmt.executeUpdate();

		boolean primeiro = true;
		String construtorNTAuxiliar = "nt_auxiliares(";
		// The nested table is rebuilt as in cadastrar, one placeholder per auxiliar, then codigo.
		for (int i = 0; i < auxiliares.size(); i++) {
			if (!primeiro) {
				construtorNTAuxiliar += ",";
			}
			primeiro = false;
			construtorNTAuxiliar += "(select ref(z) from auxiliares z where z.cpf = ?)";
		}
		construtorNTAuxiliar += ")";
		stmt = con.prepareStatement("UPDATE Partos SET ref_nt_auxiliares = " + construtorNTAuxiliar + " WHERE codigo = ?");
		int indice = 1;
		for (Cpf cpf : auxiliares) {
			stmt.setObject(indice++, cpf.cpf);
		}
		// With three auxiliares the cpfs take positions 1 to 3 and codigo takes position 4.
		stmt.setInt(indice, codigo);
		stmt.executeUpdate();

		con.close();
	}

	// localiza um determinado parto
	public Parto localizar(int chave) throws ClassNotFoundException,
			SQLException {
		Connection con = conectar();
		// All four queries run on this one Statement, and executing again closes its open
		// ResultSet, so each result is fully read before the next query starts.
		Statement stmt = con.createStatement();

		ResultSet set = stmt
				.executeQuery("SELECT p.codigo, p.tipo, p.data, p.custo "
						+ "FROM partos p WHERE p.codigo = " + chave);

		// Only the first row is read. When none matches, null is returned.
		if (!set.next()) {
			con.close();
			return null;
		}

		int codigo = set.getInt("codigo");
		TipoParto tipo = new TipoParto(set.getString("tipo"));
		// java.sql.Date gives the month from 0 to 11 and the year minus 1900, so 1 and 1900 are
		// added for Data's 1-based month and full year.
		Data data = new Data(set.getDate("data").getDate(), set.getDate("data")
				.getMonth() + 1, set.getDate("data").getYear() + 1900);
		Valor custo = new Valor(set.getDouble("custo"));

		set = stmt
				.executeQuery("SELECT p.ref_mae.cpf AS cpf, "
						+ "p.ref_mae.nome AS nome, p.ref_mae.telefone AS telefone, "
						+ "p.ref_mae.endereco AS endereco, p.ref_mae.acompanhante AS acompanhante "
						+ "FROM partos p WHERE codigo = " + chave);
		// The parto row was found by the first query, so next() is expected to land on it.
		set.next();
		Cpf cpfMae = new Cpf(set.getString("cpf"));
		String nomeMae = set.getString("nome");
		// The Mae here and the Medico below are both built with a null telefone.
		Telefone telefoneMae = null;
		String enderecoMae = set.getString("endereco");
		String acompanhanteMae = set.getString("acompanhante");

		set = stmt
				.executeQuery("SELECT p.ref_medico.cpf AS cpf, "
						+ "p.ref_medico.nome AS nome, p.ref_medico.telefone AS telefone, "
						+ "p.ref_medico.salario AS salario "
						+ "FROM partos p WHERE codigo = " + chave);
		set.next();
		Cpf cpfMedico = new Cpf(set.getString("cpf"));
		String nomeMedico = set.getString("nome");
		Telefone telefoneMedico = null;
		Valor salarioMedico = new Valor(set.getDouble("salario"));

		// TABLE() unnests ref_nt_auxiliares into one row per auxiliar, and column_value
		// dereferences each stored ref. An empty collection yields no rows and an empty Vector.
		set = stmt
				.executeQuery("SELECT e.column_value.cpf AS cpf,e.column_value.nome AS nome, "
						+ "e.column_value.telefone AS telefone,e.column_value.salario AS salario,"
						+ "e.column_value.especialidade AS especialidade "
						+ "FROM Partos p,TABLE(p.ref_nt_auxiliares)e "
						+ "WHERE p.codigo = " + chave);

		Vector<Auxiliar> auxiliares = new Vector<Auxiliar>();

		while (set.next()) {
			Cpf cpfAuxiliar = new Cpf(set.getString("cpf"));
			String nomeAuxiliar = set.getString("nome");
			// A NULL telefone makes getString return null, and then substring throws.
			Telefone telefoneAuxiliar = new Telefone(
					Integer.parseInt(set.getString("telefone").substring(2)));
			Valor salarioAuxiliar = new Valor(set.getDouble("salario"));
			String especialidadeAuxiliar = set.getString("especialidade");
			Auxiliar auxiliar = new Auxiliar(cpfAuxiliar, nomeAuxiliar, telefoneAuxiliar, salarioAuxiliar,
					especialidadeAuxiliar, null);
			auxiliares.add(auxiliar);
		}

		// The Mae gets a null quarto and each Auxiliar a null last argument, because none of these
		// queries selects them.
		Parto retorno = new Parto(codigo, tipo, data, custo, new Medico(cpfMedico,
				nomeMedico, telefoneMedico, salarioMedico), new Mae(cpfMae, nomeMae, telefoneMae,
				enderecoMae, acompanhanteMae, null), auxiliares);

		con.close();

		return retorno;
	}

	// listar todos os partos, com as mães e os medicos
	public Vector<Parto> listar() throws ClassNotFoundException, SQLException {
		Connection con = conectar();
		Statement stmt = con.createStatement();
		// A second Statement is needed because running the auxiliares query on stmt would close
		// setPartos while it is still being read.
		Statement stmtAuxiliares = con.createStatement();

		// Mae and medico attributes come from the same row, and the medico aliases end in 1 so
		// they do not clash with the mae's cpf, nome and telefone.
		ResultSet setPartos = stmt
				.executeQuery("SELECT p.codigo, p.tipo, p.data, p.custo,"
						+ "p.ref_mae.cpf AS cpf, p.ref_mae.nome AS nome, p.ref_mae.telefone AS telefone,"
						+ " p.ref_mae.endereco AS endereco, p.ref_mae.acompanhante AS acompanhante,"
						+ "p.ref_medico.cpf AS cpf1, p.ref_medico.nome AS nome1, p.ref_medico.telefone AS telefone1, p.ref_medico.salario AS salario1"
						+ " FROM partos p");

		Vector<Parto> retorno = new Vector<Parto>();

		while (setPartos.next()) {
			int codigo = setPartos.getInt("codigo");
			TipoParto tipo = new TipoParto(setPartos.getString("tipo"));
			Data data = new Data(setPartos.getDate("data").getDate(),
					setPartos.getDate("data").getMonth() + 1, setPartos.getDate("data")
							.getYear() + 1900);
			Valor custo = new Valor(setPartos.getDouble("custo"));

			Cpf cpfMae = new Cpf(setPartos.getString("cpf"));
			String nomeMae = setPartos.getString("nome");
			String enderecoMae = setPartos.getString("endereco");
			String acompanhanteMae = setPartos.getString("acompanhante");

			Cpf cpfMedico = new Cpf(setPartos.getString("cpf1"));
			String nomeMedico = setPartos.getString("nome1");
			Valor salarioMedico = new Valor(setPartos.getDouble("salario1"));

			// Runs one extra query per parto on stmtAuxiliares, so n partos cost n+1 queries.
			ResultSet setAuxiliares = stmtAuxiliares
					.executeQuery("SELECT e.column_value.cpf AS cpf2,e.column_value.nome AS nome2, "
							+ "e.column_value.telefone AS telefone2,e.column_value.salario AS salario2,"
							+ "e.column_value.especialidade AS especialidade2 "
							+ "FROM Partos p,TABLE(p.ref_nt_auxiliares)e "
							+ "WHERE p.codigo = " + codigo);

			Vector<Auxiliar> auxiliares = new Vector<Auxiliar>();

			while (setAuxiliares.next()) {
				Cpf cpfAuxiliar = new Cpf(setAuxiliares.getString("cpf2"));
				String nomeAuxiliar = setAuxiliares.getString("nome2");
				Valor salarioAuxiliar = new Valor(setAuxiliares.getDouble("salario2"));
				String especialidadeAuxiliar = setAuxiliares.getString("especialidade2");
				// Here the auxiliares, the Mae and the Medico all carry a null telefone.
				Auxiliar auxiliar = new Auxiliar(cpfAuxiliar, nomeAuxiliar, null, salarioAuxiliar,
						especialidadeAuxiliar, null);
				auxiliares.add(auxiliar);
			}

			Parto parto = new Parto(codigo, tipo, data, custo, new Medico(
					cpfMedico, nomeMedico, null, salarioMedico), new Mae(cpfMae, nomeMae, null,
					enderecoMae, acompanhanteMae, null), auxiliares);
			retorno.add(parto);
		}

		con.close();

		return retorno;
	}
}
