package sgm;

import java.io.File;

/**
 * Points the Oracle stand-in at target/banco-teste and empties that folder once per test run.
 */
public final class BancoDeTeste {

	private static boolean limpo;

	private BancoDeTeste() {
	}

	public static synchronized void iniciar() {
		if (!limpo) {
			File pasta = new File("target/banco-teste");
			System.setProperty("sgm.banco", pasta.getPath());
			File[] arquivos = pasta.listFiles();
			for (int i = 0; arquivos != null && i < arquivos.length; i++) {
				arquivos[i].delete();
			}
			limpo = true;
		}
	}
}
