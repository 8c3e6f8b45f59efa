/*
 * JDBC data access for nurseries in an Oracle object table, Bercarios, keyed by the codigo column
 * and pointing through ref_auxiliar to the responsible auxiliary. Each public method opens a
 * connection through conectar, runs one statement and closes the connection before returning.
 * Writes put numero, ramal and cost directly into the SQL text and bind only the responsible
 * auxiliary's cpf, which is used in a REF subquery. Reads follow the reference and build the
 * responsible Auxiliar without a supervisor.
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
import sgm.tipos.Bercario;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

public class RepositorioBercario {
	private Connection conectar() throws ClassNotFoundException, SQLException{

		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con;
		con = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:dbdisc","USUARIO", "SENHA");

		return con;
	}

	public void cadastrar(int numero, int ramal, Valor custo, Cpf cpfResponsavel) throws ClassNotFoundException, SQLException{
		Connection con = this.conectar();
				
		// Writes the lookup subquery, with the responsible cpf filled in, to standard output
		// before the insert runs.
		System.out.println("SELECT REF(a) FROM Auxiliares a WHERE cpf = "+cpfResponsavel.cpf);
		
		String referenciaAuxiliar = "SELECT REF(a) FROM Auxiliares a WHERE cpf = ?";
		// numero and ramal go in as quoted literals and custo unquoted. For numero 3 and ramal
		// 210, the text starts Bercario('3','210',. The only placeholder is the cpf in the
		// subquery, bound below as parameter 1, and an unknown cpf gives a NULL reference.
		String construtorBercario = "Bercario('"+numero+"','"+ramal+"',"+custo.valor+",("+referenciaAuxiliar+"))";
		
		PreparedStatement stmt = con.prepareStatement("INSERT INTO Bercarios VALUES("+construtorBercario+")");
		stmt.setString(1, cpfResponsavel.cpf);
		stmt.executeUpdate();
		
		con.close();
	}
	
	public void remover(int chave) throws ClassNotFoundException, SQLException{
		Connection con = this.conectar();
		Statement stmt = con.createStatement();
		// The number passed in is matched against codigo. If nothing matches, nothing is deleted.
		stmt.executeUpdate("DELETE FROM Bercarios WHERE codigo = " + chave);
		
		con.close();
		
	}
	
	public void atualizar(int numero, int ramal, Valor custo, Cpf cpfResponsavel) throws ClassNotFoundException, SQLException{
		Connection con = this.conectar();
		String referenciaAuxiliar = "SELECT REF(q) FROM Auxiliares q WHERE q.cpf = ?";		
		// codigo identifies the row and is not changed. ramal and custo are concatenated into the
		// text, and the single placeholder is the responsible cpf. If nothing matches, nothing is
		// updated.
		PreparedStatement stmt = con.prepareStatement("UPDATE Bercarios SET ramal = '"+ramal+"',custo = "+custo.valor+",ref_auxiliar =(" + referenciaAuxiliar +")" +" WHERE codigo = " + numero);
		stmt.setString(1, cpfResponsavel.cpf);
		stmt.executeUpdate();
		
		con.close();
	}
	
	public Bercario localizar(int chave) throws ClassNotFoundException, SQLException{
		Connection con = this.conectar();
		Statement stmt = con.createStatement();
		Bercario retorno = null;
		
		// Prints the query text to standard output, then the same text is run below.
		System.out.println("SELECT b.codigo,b.ramal,b.custo,b.ref_auxiliar.cpf,b.ref_auxiliar.nome,b.ref_auxiliar.telefone,b.ref_auxiliar.salario,b.ref_auxiliar.especialidade FROM Bercarios b WHERE b.codigo = "+chave);
		
		ResultSet set = stmt.executeQuery("SELECT b.codigo,b.ramal,b.custo,b.ref_auxiliar.cpf,b.ref_auxiliar.nome,b.ref_auxiliar.telefone,b.ref_auxiliar.salario,b.ref_auxiliar.especialidade FROM Bercarios b WHERE b.codigo = "+chave);
		
		// Only the first row is read. When none matches, null is returned.
		if (!set.next()) {
			con.close();
			return null;
		}
		
		
		// The number is read back from codigo, the column that remover and atualizar match on.
		int numero = set.getInt("codigo");
		int ramal = set.getInt("ramal");
		double custo = set.getDouble("custo");
		// Parsed with no null check, so a row whose responsible reference or telephone is NULL
		// ends in a NullPointerException here. A stored "8132221234" gives a Telefone of 32221234.
		Telefone telefone = new Telefone(Integer.parseInt(set.getString("ref_auxiliar.telefone").substring(2)));
		Auxiliar auxiliar = new Auxiliar(new Cpf(set.getString("ref_auxiliar.cpf")),
										set.getString("ref_auxiliar.nome"), 
										telefone,
										new Valor(set.getDouble("ref_auxiliar.salario")),
										set.getString("ref_auxiliar.especialidade"),
										null);
		
		// The responsible auxiliary carries no supervisor; only the referenced row's own columns
		// are read.
		retorno = new Bercario(numero,ramal,new Valor(custo),auxiliar);
		
		con.close();
		return retorno;	

	}
	
	public Vector<Bercario> listar() throws ClassNotFoundException, SQLException {
		Connection con = this.conectar();
		Statement stmt = con.createStatement();
		
		ResultSet set = stmt.executeQuery("SELECT b.codigo,b.ramal,b.custo,b.ref_auxiliar.cpf,b.ref_auxiliar.nome,b.ref_auxiliar.telefone,b.ref_auxiliar.salario,b.ref_auxiliar.especialidade FROM Bercarios b");
		Vector<Bercario> retorno = new Vector<Bercario>();
		
		// Every row is mapped the same way as in localizar. An empty table gives an empty Vector.
		while(set.next()){
			int numero = set.getInt("codigo");
			int ramal = set.getInt("ramal");
			Valor custo = new Valor(set.getDouble("custo"));
			Cpf cpf = new Cpf(set.getString("ref_auxiliar.cpf"));
			String nome = set.getString("ref_auxiliar.nome");
			Telefone telefone = new Telefone(Integer.parseInt(set.getString("ref_auxiliar.telefone").substring(2)));
			Valor salario = new Valor(set.getDouble("ref_auxiliar.salario"));
			String especialidade = set.getString("ref_auxiliar.especialidade");
			
			Bercario bercario = new Bercario(numero,ramal,custo,new Auxiliar(cpf,nome,telefone,salario,especialidade,null));
			retorno.add(bercario);					
		}
		con.close();
		return retorno;		
	
	}
}
