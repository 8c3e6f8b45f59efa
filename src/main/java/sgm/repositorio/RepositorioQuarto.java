/*
 * Saves, changes, deletes and reads rooms in the Oracle table Quartos, with each row keyed by
 * numero. Every public method opens its own connection through conectar, runs one SQL statement
 * built by string concatenation, and closes the connection before it returns. No connection or
 * other state is shared between calls, so the methods can be called in any order. Inserts build
 * the row with the database's Quarto constructor, and reads turn each row back into a Quarto with
 * its cost wrapped in a Valor.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Valor;

public class RepositorioQuarto {

	/**
	 * Loads the Oracle JDBC driver by name before asking DriverManager for a connection, so a
	 * ClassNotFoundException here means the driver is not on the classpath. Each call returns a
	 * new connection, and the caller must close it.
	 */
	private Connection conectar() throws ClassNotFoundException, SQLException{
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con = 
			DriverManager.getConnection(
					// URL, login e senha do banco de dados Oracle
				"jdbc:oracle:thin:@db.example:1521:dbdisc",
						"USUARIO_BD","SENHA_BD");
		return con;
	}
	
	public void cadastrar(int numero,int ramal,Valor custo) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		// numero and ramal go into the SQL as quoted text, while custo.valor goes in unquoted in
		// Java's double text form, so a cost of 150.5 is written as 150.5.
		Statement stmt = con.createStatement();
							 // Insercao em tabela de quartos
		stmt.executeUpdate("INSERT INTO Quartos VALUES(" +
					       // Tipo derivado
		                   "Quarto('"+numero+ "',"+
		                   "'"+ramal+"'," +		                   
		                   custo.valor+"))");
		con.close();
	}
	
	/**
	 * Deletes every row whose numero equals chave. If no row matches, nothing changes and no error
	 * is raised.
	 */
	public void remover(int chave) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		Statement stmt = con.createStatement();
		stmt.executeUpdate("DELETE FROM Quartos " +
		           		   "WHERE numero = "+chave);
		con.close();
	}
	
	public void atualizar(int numero,int ramal,Valor custo) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		Statement stmt = con.createStatement();
		// numero is used both in SET and in WHERE, so this call can change ramal and custo but
		// never a room's number. A number with no row updates nothing.
		stmt.executeUpdate(
				"UPDATE Quartos SET" +
				" numero = '"+numero+"', ramal = '"+ramal+"'," +
			               " custo = "+custo.valor+
			  " WHERE numero = "+numero);
		con.close();
	}
	
	/**
	 * Returns null when no row has that number; otherwise it builds the Quarto from the first row
	 * only.
	 */
	public Quarto localizar(int chave) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		Statement stmt = con.createStatement();
		ResultSet set = stmt.executeQuery("SELECT numero,ramal,custo " +
					   "FROM Quartos WHERE numero = "+chave);
		// Obter primeira (e unica) tupla do resultado; sem tupla, o registro nao existe
		if(!set.next()){
			con.close();
			return null;
		}
		int numero = set.getInt("numero");
		int ramal = set.getInt("ramal");
		Valor custo = new Valor(set.getDouble("custo"));
		con.close();
		return new Quarto(numero,ramal,custo);
	}
	
	public Vector<Quarto> listar() throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		Statement stmt = con.createStatement();
		ResultSet set = stmt.executeQuery("SELECT numero,ramal,custo FROM Quartos");
		// An empty table gives an empty Vector, not null, so callers can loop over the result
		// without a null check.
		Vector<Quarto> retorno = new Vector<Quarto>();
		while (set.next()){
			int numero = set.getInt("numero");
			int ramal = set.getInt("ramal");
			Valor custo = new Valor(set.getDouble("custo"));
			retorno.add(new Quarto(numero,ramal,custo));
		}
		con.close();
		return retorno;
	}
	
}
