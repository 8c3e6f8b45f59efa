/*
 * Saves, changes, deletes and finds users in the Oracle table Usuarios. Each method opens its own
 * connection with conectar and closes it after one PreparedStatement. Values are bound to the ?
 * placeholders instead of being spliced into the SQL text. Users created here always get the type
 * 'u', and localizar returns the stored type as a single char.
 */
package sgm.repositorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sgm.tipos.Usuario;

public class RepositorioUsuario {

	private Connection conectar() throws ClassNotFoundException, SQLException{
		Class.forName("oracle.jdbc.driver.OracleDriver");
		Connection con = 
			DriverManager.getConnection(
					// URL, login e senha do banco de dados Oracle
				"jdbc:oracle:thin:@db.example:1521:dbdisc",
						"USUARIO_BD","SENHA_BD");
		return con;
	}
	
	public void cadastrar(String login,String senha) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
							 // Insercao em tabela de usuarios
		PreparedStatement stmt = con.prepareStatement("INSERT INTO Usuarios VALUES(" +
					       // Tipo derivado
		                   "Usuario(?,?,'u'))");
		// login binds to the first placeholder and senha to the second. The type is fixed as 'u'
		// in the SQL, so this method cannot create any other kind of user.
		stmt.setString(1, login);
		stmt.setString(2, senha);
		stmt.executeUpdate();
		con.close();
	}
	
	public void remover(String login) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement("DELETE FROM usuarios " +
		           		   "WHERE login = ?");
		stmt.setString(1, login);
		stmt.executeUpdate();
		con.close();
	}
	
	public void atualizar(String login,String senha) throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement(
				"UPDATE Usuarios SET" +
				" senha = ?" +
			  " WHERE login = ?");
		// The binding order is senha then login because SET comes before WHERE in the SQL.
		// Swapping the two would look for a row by its password and write the login into it.
		stmt.setString(1, senha);
		stmt.setString(2, login);
		stmt.executeUpdate();
		con.close();
	}
	
	/**
	 * Returns null when no row has the login; otherwise it reads the first row.
	 */
	public Usuario localizar(String login) 
	        throws ClassNotFoundException, SQLException{
		Connection con = conectar();
		PreparedStatement stmt = con.prepareStatement(
		         "SELECT login,senha,tipo FROM Usuarios " +
				 		 "WHERE login = ?");
		stmt.setString(1, login);
		ResultSet set = stmt.executeQuery();
		// Obter primeira (e unica) tupla do resultado; sem tupla, o registro nao existe
		if(!set.next()){
			con.close();
			return null;
		}
		   String loginLido = set.getString("login");
		   String senhaLida = set.getString("senha");
		     // Keeps only the first character of tipo. A NULL column makes getString return null,
		     // so charAt throws here, and an empty string throws as well.
		     char tipoLido = set.getString("tipo").charAt(0);
		con.close();
		return new Usuario(loginLido,senhaLida,tipoLido);
	}
	
}
