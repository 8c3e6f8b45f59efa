/*
 * Stand-in for the Oracle server and its JDBC driver, which cannot be had here; it is not Oracle.
 * Loading this class registers a java.sql.Driver for "jdbc:oracle:" URLs that hands the work on
 * to H2 (MODE=Oracle): one database per SID, kept in a file in the folder named by the system
 * property "sgm.banco" (default: the working directory). Host, port, user and password are
 * ignored and no network connection is opened. A new database gets its tables from the schema
 * script sgm.sql, the one a real Oracle takes, and every SQL text is rewritten from Oracle's
 * object SQL to plain SQL following that schema: an object table becomes a plain table, a REF
 * holds the referenced row's _ROWID_ and a nested table of REFs an ARRAY of them.
 */
package oracle.jdbc.driver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringJoiner;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

	private static final String ESQUEMA = "/sgm.sql";
	private static final Set<String> PALAVRAS = new HashSet<>(Arrays.asList(
			"WHERE", "SET", "VALUES", "JOIN", "ON", "ORDER", "GROUP", "INNER", "LEFT", "AS"));

	// tipo de objeto -> atributos {nome, tipo}; tipo de colecao -> tipo do elemento
	private static final Map<String, List<String[]>> tipos = new HashMap<>();
	private static final Map<String, String> colecoes = new HashMap<>();
	private static final Map<String, String> tipoDaTabela = new HashMap<>();
	private static final Map<String, String> tabelaDoTipo = new HashMap<>();
	private static final List<String> comandosDoEsquema = new ArrayList<>();

	static {
		try {
			lerEsquema();
			DriverManager.registerDriver(new OracleDriver());
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private static void lerEsquema() throws Exception {
		BufferedReader leitor = new BufferedReader(new InputStreamReader(
				OracleDriver.class.getResourceAsStream(ESQUEMA), StandardCharsets.UTF_8));
		StringBuilder comando = new StringBuilder();
		for (String linha = leitor.readLine(); linha != null; linha = leitor.readLine()) {
			linha = linha.trim();
			if (linha.startsWith("--") || linha.equals("/")) {
				continue;
			}
			comando.append(linha).append('\n');
			if (linha.endsWith(";")) {
				comandosDoEsquema.add(comando.substring(0, comando.lastIndexOf(";")));
				comando.setLength(0);
			}
		}
		leitor.close();
		for (String sql : comandosDoEsquema) {
			List<String> t = tokens(sql);
			if (eq(t.get(0), "CREATE") && eq(t.get(1), "TYPE") && eq(t.get(4), "OBJECT")) {
				List<String[]> atributos = new ArrayList<>();
				int nivel = 0;
				for (int i = 6, inicio = 6; nivel >= 0; i++) {
					nivel += t.get(i).equals("(") ? 1 : t.get(i).equals(")") ? -1 : 0;
					if (nivel < 0 || nivel == 0 && t.get(i).equals(",")) {
						atributos.add(new String[] {maiusculas(t.get(inicio)), String.join(" ", t.subList(inicio + 1, i))});
						inicio = i + 1;
					}
				}
				tipos.put(maiusculas(t.get(2)), atributos);
			} else if (eq(t.get(0), "CREATE") && eq(t.get(1), "TYPE")) {
				colecoes.put(maiusculas(t.get(2)), maiusculas(t.get(t.size() - 1)));
			} else if (eq(t.get(0), "CREATE") && eq(t.get(1), "TABLE")) {
				tipoDaTabela.put(maiusculas(t.get(2)), maiusculas(t.get(4)));
				tabelaDoTipo.put(maiusculas(t.get(4)), maiusculas(t.get(2)));
			}
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String sid = url.substring(url.lastIndexOf(':') + 1);
		String caminho = new File(System.getProperty("sgm.banco", "."), sid).getAbsolutePath();
		Connection h2 = new org.h2.Driver().connect("jdbc:h2:file:" + caminho + ";MODE=Oracle", new Properties());
		criarTabelas(h2);
		return (Connection) envolver(h2, Connection.class);
	}

	/**
	 * A database with no tables yet gets them from the schema script.
	 */
	private static void criarTabelas(Connection h2) throws SQLException {
		Statement stmt = h2.createStatement();
		ResultSet set = stmt.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'");
		set.next();
		if (set.getInt(1) == 0) {
			for (String sql : comandosDoEsquema) {
				String reescrito = reescrever(sql);
				if (reescrito != null) {
					stmt.execute(reescrito);
				}
			}
		}
		stmt.close();
	}

	/**
	 * Hands every call on to H2, rewriting the SQL text of prepare and execute calls first. A
	 * Statement made by the connection is wrapped the same way.
	 */
	private static Object envolver(Object alvo, Class<?> tipo) {
		return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] {tipo}, (proxy, metodo, args) -> {
			String nome = metodo.getName();
			if (args != null && args.length > 0 && args[0] instanceof String
					&& (nome.startsWith("prepare") || nome.startsWith("execute") || nome.equals("addBatch"))) {
				args[0] = reescrever((String) args[0]);
			}
			try {
				Object retorno = metodo.invoke(alvo, args);
				return nome.equals("createStatement") ? envolver(retorno, Statement.class) : retorno;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	/**
	 * Oracle object SQL to H2 SQL. Returns null for CREATE TYPE, which has no table of its own.
	 */
	static String reescrever(String sql) {
		List<String> t = tokens(sql);
		if (t.size() > 1 && eq(t.get(0), "CREATE") && eq(t.get(1), "TYPE")) {
			return null;
		}
		if (t.size() > 4 && eq(t.get(0), "CREATE") && eq(t.get(1), "TABLE") && eq(t.get(3), "OF")) {
			return criarTabela(t);
		}
		Map<String, String> apelidos = new HashMap<>();
		Set<String> apelidosDeColecao = new HashSet<>();
		for (int i = 0; i < t.size(); i++) {
			String tabela = maiusculas(t.get(i));
			if (tipoDaTabela.containsKey(tabela)) {
				apelidos.put(tabela, tabela);
				if (i + 1 < t.size() && ehNome(t.get(i + 1)) && !PALAVRAS.contains(maiusculas(t.get(i + 1)))) {
					apelidos.put(maiusculas(t.get(i + 1)), tabela);
				}
			}
		}
		for (int i = 1; i + 6 < t.size(); i++) {
			// , TABLE(p.colecao) e  ->  JOIN TabelaDoElemento e ON ARRAY_CONTAINS(p.colecao, e._ROWID_)
			if (t.get(i - 1).equals(",") && eq(t.get(i), "TABLE") && t.get(i + 1).equals("(") && t.get(i + 5).equals(")")) {
				String colecao = tipoDoAtributo(apelidos.get(maiusculas(t.get(i + 2))), t.get(i + 4));
				String elemento = tabelaDoTipo.get(colecoes.get(colecao));
				String e = t.get(i + 6);
				substituir(t, i - 1, 8, "JOIN", elemento, e, "ON", "ARRAY_CONTAINS", "(", t.get(i + 2), ".", t.get(i + 4), ",", e, ".", "_ROWID_", ")");
				apelidos.put(maiusculas(e), elemento);
				apelidosDeColecao.add(maiusculas(e));
			}
		}
		for (int i = 0; i < t.size(); i++) {
			if (i + 3 < t.size() && eq(t.get(i), "REF") && t.get(i + 1).equals("(") && t.get(i + 3).equals(")")) {
				substituir(t, i, 4, t.get(i + 2), ".", "_ROWID_");
			} else if (i + 3 < t.size() && eq(t.get(i), "VALUES") && t.get(i + 1).equals("(")
					&& tipos.containsKey(maiusculas(t.get(i + 2))) && t.get(i + 3).equals("(")) {
				t.remove(fechamento(t, i + 3));
				substituir(t, i + 2, 2);
			} else if (i + 1 < t.size() && colecoes.containsKey(maiusculas(t.get(i))) && t.get(i + 1).equals("(")) {
				t.set(fechamento(t, i + 1), "]");
				substituir(t, i, 2, "ARRAY", "[");
			} else if (i + 4 < t.size() && ehNome(t.get(i)) && t.get(i + 1).equals(".") && t.get(i + 3).equals(".")
					&& (i == 0 || !t.get(i - 1).equals("."))) {
				i += caminho(t, i, apelidos, apelidosDeColecao) - 1;
			}
		}
		return String.join(" ", t);
	}

	/**
	 * a.ref.atributo -> (SELECT r.atributo FROM Alvo r WHERE r._ROWID_ = a.ref), and
	 * e.column_value.atributo -> e.atributo; labelled "ref.atributo" in a select list without AS.
	 * Returns the number of tokens now in its place.
	 */
	private static int caminho(List<String> t, int i, Map<String, String> apelidos, Set<String> apelidosDeColecao) {
		String apelido = t.get(i);
		String referencia = t.get(i + 2);
		String atributo = t.get(i + 4);
		String rotulo = "\"" + referencia + "." + atributo + "\"";
		int tamanho;
		if (apelidosDeColecao.contains(maiusculas(apelido)) && eq(referencia, "COLUMN_VALUE")) {
			tamanho = substituir(t, i, 5, apelido, ".", atributo);
		} else {
			String tipo = tipoDoAtributo(apelidos.get(maiusculas(apelido)), referencia);
			if (tipo == null || !tipo.startsWith("REF ")) {
				return 1;
			}
			String alvo = tabelaDoTipo.get(maiusculas(tipo.substring(4).trim()));
			tamanho = substituir(t, i, 5, "(", "SELECT", "ref_alvo", ".", atributo, "FROM", alvo, "ref_alvo",
					"WHERE", "ref_alvo", ".", "_ROWID_", "=", apelido, ".", referencia, ")");
		}
		if (i + tamanho < t.size() && (t.get(i + tamanho).equals(",") || eq(t.get(i + tamanho), "FROM"))) {
			t.addAll(i + tamanho, Arrays.asList("AS", rotulo));
			tamanho += 2;
		}
		return tamanho;
	}

	private static String criarTabela(List<String> t) {
		StringJoiner colunas = new StringJoiner(", ", "CREATE TABLE " + t.get(2) + " (", ")");
		for (String[] atributo : tipos.get(maiusculas(t.get(4)))) {
			String tipo = atributo[1];
			if (tipo.toUpperCase().startsWith("REF ")) {
				tipo = "BIGINT";
			} else if (colecoes.containsKey(maiusculas(tipo))) {
				tipo = "BIGINT ARRAY";
			}
			colunas.add(atributo[0] + " " + tipo);
		}
		for (int i = 5; i + 2 < t.size(); i++) {
			if (eq(t.get(i + 1), "PRIMARY") && eq(t.get(i + 2), "KEY")) {
				colunas.add("PRIMARY KEY (" + t.get(i) + ")");
			}
		}
		return colunas.toString();
	}

	private static String tipoDoAtributo(String tabela, String atributo) {
		if (tabela == null) {
			return null;
		}
		for (String[] a : tipos.get(tipoDaTabela.get(tabela))) {
			if (eq(a[0], atributo)) {
				return maiusculas(a[1]);
			}
		}
		return null;
	}

	private static int substituir(List<String> t, int inicio, int quantos, String... novos) {
		t.subList(inicio, inicio + quantos).clear();
		t.addAll(inicio, Arrays.asList(novos));
		return novos.length;
	}

	private static int fechamento(List<String> t, int abre) {
		int nivel = 0;
		for (int i = abre; i < t.size(); i++) {
			nivel += t.get(i).equals("(") ? 1 : t.get(i).equals(")") ? -1 : 0;
			if (nivel == 0) {
				return i;
			}
		}
		return t.size() - 1;
	}

	/**
	 * Splits SQL into names, numbers, quoted strings and names, and single symbols (two for <=,
	 * >=, <>, != and ||).
	 */
	private static List<String> tokens(String sql) {
		List<String> t = new ArrayList<>();
		int n = sql.length();
		for (int i = 0, j; i < n; i = j) {
			char c = sql.charAt(i);
			j = i + 1;
			if (Character.isWhitespace(c)) {
				continue;
			}
			if (c == '\'' || c == '"') {
				while (j < n && !(sql.charAt(j) == c && (j + 1 >= n || sql.charAt(j + 1) != c))) {
					j += sql.charAt(j) == c ? 2 : 1;
				}
				j = Math.min(j + 1, n);
			} else if (Character.isDigit(c)) {
				while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '.'
						|| "+-".indexOf(sql.charAt(j)) >= 0 && "eE".indexOf(sql.charAt(j - 1)) >= 0)) {
					j++;
				}
			} else if (ehNome(String.valueOf(c))) {
				while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || "_$#".indexOf(sql.charAt(j)) >= 0)) {
					j++;
				}
			} else if (j < n && "<>!|".indexOf(c) >= 0 && "=>|".indexOf(sql.charAt(j)) >= 0) {
				j++;
			}
			t.add(sql.substring(i, j));
		}
		return t;
	}

	private static boolean ehNome(String token) {
		return Character.isLetter(token.charAt(0)) || token.charAt(0) == '_';
	}

	private static boolean eq(String a, String b) {
		return a.equalsIgnoreCase(b);
	}

	private static String maiusculas(String nome) {
		return nome.toUpperCase();
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:oracle:");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
