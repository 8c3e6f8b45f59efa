/*
 * Runs each record type through the Fachada's register, update, consult, list and remove calls,
 * then checks that a lookup after removal throws that type's not-found exception. Each test uses
 * its own numbers and CPF prefixes (101, m201, d301, a401 and so on), so tests that share the one
 * database folder do not collide. Records that others point at, such as rooms, doctors and
 * auxiliaries, are registered first inside the same test. Some of those records are left in the
 * database afterwards.
 */
package sgm.fachada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sgm.BancoDeTeste;
import sgm.exceptions.AuxiliarInexistenteException;
import sgm.exceptions.BercarioInexistenteException;
import sgm.exceptions.FilhoInexistenteException;
import sgm.exceptions.MaeInexistenteException;
import sgm.exceptions.MedicoInexistenteException;
import sgm.exceptions.PartoInexistenteException;
import sgm.exceptions.QuartoInexistenteException;
import sgm.tipos.Auxiliar;
import sgm.tipos.Bercario;
import sgm.tipos.Filho;
import sgm.tipos.Mae;
import sgm.tipos.Medico;
import sgm.tipos.Parto;
import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

/**
 * One job per record type through the Fachada: register, consult, update, list and remove.
 */
class CadastrosTest {

	/**
	 * JUnit Jupiter creates one instance of the class per test method by default, so each test
	 * gets a fresh Fachada.
	 */
	private final Fachada fachada = new Fachada();

	/**
	 * Runs once before the tests of this class. The flag inside BancoDeTeste makes the calls from
	 * the other test classes skip the emptying, so the folder is cleared only once per run.
	 */
	@BeforeAll
	static void banco() {
		BancoDeTeste.iniciar();
	}

	/**
	 * Wraps each string in a Cpf, in argument order. With no arguments it returns an empty Vector,
	 * which the births in filhos use for a birth with no auxiliaries.
	 */
	private static Vector<Cpf> cpfs(String... cpfs) {
		Vector<Cpf> vetor = new Vector<Cpf>();
		for (String cpf : cpfs) {
			vetor.add(new Cpf(cpf));
		}
		return vetor;
	}

	@Test
	void quartos() throws Exception {
		fachada.cadastrarQuarto(101, 1001, new Valor(80));
		// The update replaces both ramal and custo, so the lookup must show 1002 and 90, not the
		// registered 1001 and 80.
		fachada.atualizarQuarto(101, 1002, new Valor(90));
		Quarto quarto = fachada.localizarQuarto(101);
		assertEquals(1002, quarto.getRamal());
		// Valor's text is expected as "R$ " followed by the double, so 90 reads "R$ 90.0".
		assertEquals("R$ 90.0", quarto.getCusto().toString());
		assertTrue(fachada.listarQuartos().stream().anyMatch(q -> q.getNumero() == 101));
		fachada.removerQuarto(101);
		assertThrows(QuartoInexistenteException.class, () -> fachada.localizarQuarto(101));
	}

	@Test
	void maesComTelefoneDeOitoDigitos() throws Exception {
		// Two rooms exist first so that the update can move the mother from room 201 to room 202.
		fachada.cadastrarQuarto(201, 2001, new Valor(50));
		fachada.cadastrarQuarto(202, 2002, new Valor(60));
		fachada.cadastrarMae(new Cpf("m201"), "Maria", new Telefone(32221234), "Rua A", "Jose", 201);
		fachada.atualizarMae(new Cpf("m201"), "Maria Silva", new Telefone(32221235), "Rua B", "Joao", 202);
		Mae mae = fachada.localizarMae(new Cpf("m201"));
		assertEquals("Maria Silva", mae.getNome());
		// The eight-digit 32221235 must come back whole, with "(81)" put in front of it by
		// Telefone's text.
		assertEquals("(81)32221235", mae.getTelefone().toString());
		assertEquals("Rua B", mae.getEndereco());
		assertEquals(202, mae.getQuarto().getNumero());
		Vector<?> maes = fachada.listarMaes();
		// listarMaes is read as a Vector of unknown type, so each element is cast to Mae before
		// its public numero field is compared.
		assertTrue(maes.stream().anyMatch(m -> ((Mae) m).getTelefone().numero == 32221235));
		fachada.removerMae(new Cpf("m201"));
		assertThrows(MaeInexistenteException.class, () -> fachada.localizarMae(new Cpf("m201")));
	}

	@Test
	void medicosComTelefoneDeOitoDigitos() throws Exception {
		// The doctor is registered with the seven-digit 5551234 and updated to the eight-digit
		// 32221234, so the update path must accept the longer number as well.
		fachada.cadastrarMedico(new Cpf("d301"), "Dr Ivo", new Telefone(5551234), new Valor(15000));
		fachada.atualizarMedico(new Cpf("d301"), "Dr Ivo Lima", new Telefone(32221234), new Valor(16000));
		Medico medico = fachada.localizarMedico(new Cpf("d301"));
		assertEquals("Dr Ivo Lima", medico.getNome());
		assertEquals("(81)32221234", medico.getTelefone().toString());
		// A five-digit salary of 16000 is expected back as "R$ 16000.0".
		assertEquals("R$ 16000.0", medico.getSalario().toString());
		assertTrue(fachada.listarMedicos().stream().anyMatch(m -> "d301".equals(((Medico) m).getCpf().cpf)));
		fachada.removerMedico(new Cpf("d301"));
		assertThrows(MedicoInexistenteException.class, () -> fachada.localizarMedico(new Cpf("d301")));
	}

	@Test
	void auxiliaresComESemSupervisor() throws Exception {
		// An empty Cpf as supervisor registers a401 with no supervisor; the assertion below
		// expects getSupervisor() to be null for it.
		fachada.cadastrarAuxiliar(new Cpf("a401"), "Chefe", new Telefone(32221234), new Valor(3000), "UTI", new Cpf(""));
		// a402 names a401 as its supervisor, so a401 has to be registered before this line.
		fachada.cadastrarAuxiliar(new Cpf("a402"), "Rita", new Telefone(5551234), new Valor(2000), "parto", new Cpf("a401"));
		assertNull(fachada.localizarAuxiliar(new Cpf("a401")).getSupervisor());
		assertEquals("(81)32221234", fachada.localizarAuxiliar(new Cpf("a401")).getTelefone().toString());
		fachada.atualizarAuxiliar(new Cpf("a402"), "Rita Lima", new Telefone(5551235), new Valor(2100), "UTI", new Cpf("a401"));
		Auxiliar auxiliar = fachada.localizarAuxiliar(new Cpf("a402"));
		assertEquals("Rita Lima", auxiliar.getNome());
		assertEquals("UTI", auxiliar.getEspecialidade());
		// The supervisor comes back as an Auxiliar whose name is that of the a401 record.
		assertEquals("Chefe", auxiliar.getSupervisor().getNome());
		Vector<?> auxiliares = fachada.listarAuxiliares();
		assertTrue(auxiliares.stream().anyMatch(a -> "a401".equals(((Auxiliar) a).getCpf().cpf)));
		// Only a402 is removed; a401 is left in the database after this test.
		fachada.removerAuxiliar(new Cpf("a402"));
		assertThrows(AuxiliarInexistenteException.class, () -> fachada.localizarAuxiliar(new Cpf("a402")));
	}

	@Test
	void bercarios() throws Exception {
		// Two auxiliaries are registered so that the update can move bercario 501 from Lia (a501)
		// to Eva (a502).
		fachada.cadastrarAuxiliar(new Cpf("a501"), "Lia", new Telefone(5551234), new Valor(2000), "neo", new Cpf(""));
		fachada.cadastrarAuxiliar(new Cpf("a502"), "Eva", new Telefone(5551235), new Valor(2000), "neo", new Cpf(""));
		fachada.cadastrarBercario(501, 5001, new Valor(40), new Cpf("a501"));
		fachada.atualizarBercario(501, 5002, new Valor(45), new Cpf("a502"));
		Bercario bercario = fachada.localizarBercario(501);
		assertEquals(5002, bercario.getRamal());
		assertEquals("R$ 45.0", bercario.getCusto().toString());
		// After the update, the lookup must return the auxiliary registered as a502, not the one
		// first assigned.
		assertEquals("Eva", bercario.getAuxiliar().getNome());
		fachada.removerBercario(501);
		assertThrows(BercarioInexistenteException.class, () -> fachada.localizarBercario(501));
	}

	@Test
	void partosComDataEAuxiliaresAtualizados() throws Exception {
		// Every record the birth refers to (room, mother, doctor and two auxiliaries) is
		// registered before cadastrarParto.
		fachada.cadastrarQuarto(601, 6001, new Valor(50));
		fachada.cadastrarMae(new Cpf("m601"), "Clara", new Telefone(5551234), "Rua C", "Rui", 601);
		fachada.cadastrarMedico(new Cpf("d601"), "Dr Sa", new Telefone(5551234), new Valor(9000));
		fachada.cadastrarAuxiliar(new Cpf("a601"), "Ines", new Telefone(5551234), new Valor(2000), "parto", new Cpf(""));
		fachada.cadastrarAuxiliar(new Cpf("a602"), "Olga", new Telefone(5551234), new Valor(2000), "parto", new Cpf(""));
		// The birth is registered as type "n" on 5/3/2009 with one auxiliary. The update below
		// changes its type, date and value and gives it two auxiliaries.
		fachada.cadastrarParto(601, new TipoParto("n"), new Data(5, 3, 2009), new Valor(700),
				new Cpf("d601"), new Cpf("m601"), cpfs("a601"));
		fachada.atualizarParto(601, new TipoParto("c"), new Data(6, 3, 2009), new Valor(800),
				new Cpf("d601"), new Cpf("m601"), cpfs("a601", "a602"));
		Parto parto = fachada.localizarParto(601);
		// Day and month are padded to two digits, so 6 March 2009 reads "06/03/2009".
		assertEquals("06/03/2009", parto.getData().toString());
		assertEquals("c", parto.getTipo().tipo);
		assertEquals("R$ 800.0", parto.getValor().toString());
		assertEquals("Clara", parto.getMae().getNome());
		assertEquals("Dr Sa", parto.getMedico().getNome());
		// A size of 2 shows that the update replaced the auxiliary list; the single auxiliary
		// given at registration would give 1.
		assertEquals(2, parto.getAuxiliares().size());
		fachada.removerParto(601);
		assertThrows(PartoInexistenteException.class, () -> fachada.localizarParto(601));
	}

	@Test
	void filhos() throws Exception {
		// Room number 0 is passed here, and no room 0 is registered in these tests.
		fachada.cadastrarMae(new Cpf("m701"), "Lara", new Telefone(5551234), "Rua D", "Leo", 0);
		fachada.cadastrarMedico(new Cpf("d701"), "Dr Paz", new Telefone(5551234), new Valor(9000));
		// Two births, 701 and 702, let the update move the child from one to the other; empty
		// auxiliary lists are enough for both.
		fachada.cadastrarParto(701, new TipoParto("n"), new Data(1, 2, 2010), new Valor(500),
				new Cpf("d701"), new Cpf("m701"), cpfs());
		fachada.cadastrarParto(702, new TipoParto("n"), new Data(2, 2, 2010), new Valor(500),
				new Cpf("d701"), new Cpf("m701"), cpfs());
		fachada.cadastrarAuxiliar(new Cpf("a701"), "Noa", new Telefone(5551234), new Valor(2000), "neo", new Cpf(""));
		fachada.cadastrarBercario(701, 7001, new Valor(40), new Cpf("a701"));
		// A newly built Bercario with number 701 is passed instead of the one from
		// localizarBercario; only its number is checked afterwards.
		fachada.cadastrarFilho(701, "Bebe", 701, new Bercario(701, 0, null, null));
		fachada.atualizarFilho(701, "Bebe Lara", 702, new Bercario(701, 0, null, null));
		Filho filho = fachada.localizarFilho(701);
		assertEquals("Bebe Lara", filho.getNome());
		// After the update the child must point at birth 702, not at the registered 701.
		assertEquals(702, filho.getParto().getCodigo());
		assertEquals(701, filho.getBercario().getNumero());
		assertTrue(fachada.listarFilhos().stream().anyMatch(f -> ((Filho) f).getCodigo() == 701));
		fachada.removerFilho(701);
		assertThrows(FilhoInexistenteException.class, () -> fachada.localizarFilho(701));
	}
}
