/*
 * Checks the Fachada's two reports against records the tests register: the financial total, and
 * the list of births within a date period.
 */
package sgm.fachada;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sgm.BancoDeTeste;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

class RelatoriosTest {

	private final Fachada fachada = new Fachada();

	@BeforeAll
	static void banco() {
		BancoDeTeste.iniciar();
	}

	/**
	 * Registers a birth of type "n" for mother m801 and doctor d801 with no auxiliaries, so both
	 * of those records must exist before it is called.
	 */
	private void cadastrarParto(int codigo, Data data, double custo) throws Exception {
		fachada.cadastrarParto(codigo, new TipoParto("n"), data, new Valor(custo),
				new Cpf("d801"), new Cpf("m801"), new Vector<Cpf>());
	}

	@Test
	void relatorioFinanceiroSomaSalariosQuartosEPartosDoMes() throws Exception {
		// The database is shared with the other test classes, so the total is taken before and
		// after and only the difference is checked.
		double antes = fachada.gerarRelatorioFinanceiro();
		LocalDate hoje = LocalDate.now();
		fachada.cadastrarQuarto(801, 8001, new Valor(50));
		fachada.cadastrarMae(new Cpf("m801"), "Rosa", new Telefone(5551234), "Rua E", "Ivo", 801);
		fachada.cadastrarMedico(new Cpf("d801"), "Dr Luz", new Telefone(5551234), new Valor(1000));
		fachada.cadastrarAuxiliar(new Cpf("a801"), "Ada", new Telefone(5551234), new Valor(500), "neo", new Cpf(""));
		cadastrarParto(801, new Data(hoje.getDayOfMonth(), hoje.getMonthValue(), hoje.getYear()), 300);
		// This birth is on the same day one year earlier and costs 999. The expected rise is 1000
		// + 500 + 50 + 300 = 1850: the doctor's and auxiliary's salaries, the room's cost and this
		// month's birth, with the 999 left out.
		cadastrarParto(802, new Data(hoje.getDayOfMonth(), hoje.getMonthValue(), hoje.getYear() - 1), 999);
		assertEquals(antes + 1000 + 500 + 50 + 300, fachada.gerarRelatorioFinanceiro(), 0.001);
	}

	@Test
	void listagemDePartosIncluiOsDoisExtremosDoPeriodo() throws Exception {
		fachada.cadastrarMae(new Cpf("m802"), "Vera", new Telefone(5551234), "Rua F", "Caio", 0);
		fachada.cadastrarMedico(new Cpf("d802"), "Dr Rui", new Telefone(5551234), new Valor(1000));
		for (int dia = 9; dia <= 12; dia++) {
			fachada.cadastrarParto(810 + dia, new TipoParto("c"), new Data(dia, 5, 2031), new Valor(100),
					new Cpf("d802"), new Cpf("m802"), new Vector<Cpf>());
		}
		// Data reads the year 31 as 2031. The period 10/05/2031 to 11/05/2031 must return births
		// 820 and 821 (days 10 and 11) and exclude 819 and 822 (days 9 and 12), so both ends count
		// as inside.
		Vector<?> partos = fachada.gerarRelatorioPartos(new Data(10, 5, 31), new Data(11, 5, 31));
		assertEquals(2, partos.size());
		Parto parto = (Parto) partos.get(0);
		assertEquals("Vera", parto.getMae().getNome());
		assertEquals("Dr Rui", parto.getMedico().getNome());
	}
}
