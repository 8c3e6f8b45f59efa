/*
 * JDBC data access for auxiliaries stored in an Oracle object table, Auxiliares, where each row
 * may point to a supervising auxiliary through the ref_auxiliar REF column. Each public method
 * opens its own connection through conectar, runs one statement and closes the connection before
 * returning. Writes build the supervisor reference with a REF subquery on the supervisor's cpf.
 * Reads follow ref_auxiliar one level and build the supervisor without a supervisor of its own.
 * Telephones are stored as a single string of area code and number, and only the number is read
 * back.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sgm.tipos.Auxiliar;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

public class RepositorioAuxiliar {

	/**
	 * Loads the Oracle thin driver by name before each connection. If the driver is not on the
	 * classpath this throws ClassNotFoundException, which every public method passes on.
	 */
	private Connection conectar() throws ClassNotFoundException, SQLException{

		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con;
		con = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:dbdisc","USUARIO", "SENHA");

		return con;
	}
	
	public void cadastrar(Cpf cpf, String nome, Telefone telefone, Valor salario, String especialidade, Cpf supervisor) throws SQLException, ClassNotFoundException{
		Connection con = this.conectar();
		
		String referenciaAuxiliar = "SELECT REF(a) FROM Auxiliares a WHERE cpf = ?";
		// The constructor's placeholders are, in order, cpf, nome, especialidade, telefone and
		// salario, followed by the supervisor subquery. Their order must match the attribute order
		// of the Auxiliar database type. If no row has the supervisor's cpf, the scalar subquery
		// yields NULL and the new row has no supervisor.
		String construtorAuxiliar = "Auxiliar(?,?,?,?,?, ("+referenciaAuxiliar+"))";
		PreparedStatement stmt = con.prepareStatement("INSERT INTO Auxiliares VALUES("+construtorAuxiliar+")");
		stmt.setString(1, cpf.cpf);
		stmt.setString(2, nome);
		stmt.setString(3, especialidade);
		// Area code and number are joined with no separator. localizar and listar drop the
		// two-digit area code before reading the number back.
		stmt.setString(4, "" + telefone.codigoDeArea + telefone.numero);
		stmt.setDouble(5, salario.valor);
		// The sixth placeholder belongs to the REF subquery, not to the Auxiliar constructor.
		stmt.setString(6, supervisor.cpf);
		stmt.executeUpdate();
		
		
		con.close();		
	}
	
	public void remover(Cpf chave) throws ClassNotFoundException, SQLException{
		Connection con = this.conectar();
		// Deleting a cpf that has no row affects zero rows and raises no error.
		PreparedStatement stmt = con.prepareStatement("DELETE FROM auxiliares WHERE cpf = ?");
		stmt.setString(1, chave.cpf);
		
		stmt.executeUpdate();
		
		con.close();		
		
	}
	public void atualizar(Cpf cpf, String nome, Telefone telefone, Valor salario, String especialidade, Cpf supervisor) throws SQLException, ClassNotFoundException{
		Connection con = this.conectar();

		String referenciaAuxiliar = "SELECT REF(q) FROM Auxiliares q WHERE q.cpf = ?";
			
		// cpf is the key and is not changed. Parameters 1 to 4 set the columns, 5 selects the
		// supervisor inside the subquery and 6 picks the row to update. A cpf with no row updates
		// nothing, without error.
		PreparedStatement stmt = con.prepareStatement("UPDATE auxiliares SET nome = ?,especialidade = ?,telefone = ?,salario = ?,ref_auxiliar=(" + referenciaAuxiliar +")" +"where cpf =?");
		stmt.setString(1, nome);
		stmt.setString(2, especialidade);
		// With area code 81 and number 32221234, the stored string is "8132221234". Reading it
		// back uses substring(2), which assumes a two-digit area code.
		stmt.setString(3, "" + telefone.codigoDeArea + telefone.numero);
		stmt.setDouble(4, salario.valor);
		stmt.setString(5, supervisor.cpf);
		stmt.setString(6, cpf.cpf);
		stmt.executeUpdate();

		con.close();
	}
	public Auxiliar localizar(Cpf chave) throws ClassNotFoundException, SQLException{
		Connection con = this.conectar();
		Auxiliar retorno = null;
		PreparedStatement stmt = con.prepareStatement("SELECT b.cpf,b.nome,b.especialidade,b.telefone,b.salario,b.ref_auxiliar.cpf,b.ref_auxiliar.nome,b.ref_auxiliar.especialidade,b.ref_auxiliar.telefone,b.ref_auxiliar.salario FROM auxiliares b WHERE b.cpf = ?");
		stmt.setString(1, chave.cpf);
		ResultSet set = stmt.executeQuery();
		// Only the first row is read. When none matches, null is returned.
		if (!set.next()) {
			con.close();
			return null;
		}
		
		Cpf cpf = new Cpf(set.getString("cpf"));
		String nome = set.getString("nome");
		// Keeps only the digits after the two-digit area code, and the Telefone is built without
		// the area code: "8132221234" gives 32221234. A number above Integer.MAX_VALUE throws
		// NumberFormatException.
		Telefone telefone = new Telefone(Integer.parseInt(set.getString("telefone").substring(2)));
		Valor salario = new Valor(set.getDouble("salario"));
		String especialidade = set.getString("especialidade");
		
		// The supervisor's columns are read by their "ref_auxiliar.x" labels. A null reference
		// (no supervisor registered) gives a null cpf, and then no supervisor.
		Cpf cpf_supervisor = new Cpf(set.getString("ref_auxiliar.cpf"));
		String nome_supervisor = set.getString("ref_auxiliar.nome");
		Telefone telefone_supervisor = cpf_supervisor.cpf == null ? null : new Telefone(Integer.parseInt(set.getString("ref_auxiliar.telefone").substring(2)));
		// For a missing supervisor, getDouble returns 0.0 for the SQL NULL, and the value is
		// dropped because no supervisor object is built.
		Valor salario_supervisor = new Valor(set.getDouble("ref_auxiliar.salario"));
		String especialidade_supervisor = set.getString("ref_auxiliar.especialidade");
		// The supervisor is built with a null supervisor of its own, so only one level of the
		// chain is loaded.
		Auxiliar auxiliar_supervisor = cpf_supervisor.cpf == null ? null : new Auxiliar(cpf_supervisor, nome_supervisor, telefone_supervisor, salario_supervisor, especialidade_supervisor, null);
		
		retorno = new Auxiliar (cpf,nome,telefone,salario,especialidade, auxiliar_supervisor);
			
		con.close();
		return retorno;	
	}
	public Vector<Auxiliar> listar() throws ClassNotFoundException, SQLException {
		Connection con = this.conectar();
		// A plain Statement is enough because the query has no parameters.
		Statement stmt = con.createStatement();

		ResultSet set = stmt.executeQuery("SELECT b.cpf,b.nome,b.especialidade,b.telefone,b.salario,b.ref_auxiliar.cpf,b.ref_auxiliar.nome,b.ref_auxiliar.especialidade,b.ref_auxiliar.telefone,b.ref_auxiliar.salario FROM auxiliares b");
		Vector<Auxiliar> retorno = new Vector<Auxiliar>();
		
		// Maps each row the same way as localizar. An empty table gives an empty Vector.
		while(set.next()){
			Cpf cpf = new Cpf(set.getString("cpf"));
			String nome = set.getString("nome");
			Telefone telefone = new Telefone(Integer.parseInt(set.getString("telefone").substring(2)));
			Valor salario = new Valor(set.getDouble("salario"));
			String especialidade = set.getString("especialidade");
			
			Cpf cpf_supervisor = new Cpf(set.getString("ref_auxiliar.cpf"));
			String nome_supervisor = set.getString("ref_auxiliar.nome");
			Telefone telefone_supervisor = cpf_supervisor.cpf == null ? null : new Telefone(Integer.parseInt(set.getString("ref_auxiliar.telefone").substring(2)));
			Valor salario_supervisor = new Valor(set.getDouble("ref_auxiliar.salario"));
			String especialidade_supervisor = set.getString("ref_auxiliar.especialidade");
			Auxiliar auxiliar_supervisor = cpf_supervisor.cpf == null ? null : new Auxiliar(cpf_supervisor, nome_supervisor, telefone_supervisor, salario_supervisor, especialidade_supervisor, null);
			
			retorno.add(new Auxiliar (cpf,nome,telefone,salario,especialidade, auxiliar_supervisor));
					
		}
		con.close();
		return retorno;		
	

}
}
