/*
 * Tests Data's zero-padded YYYYMMDD text, its period check that includes both ends, and its
 * reading of a two-digit year as 2000 plus the year.
 */
package sgm.tiposAuxiliares;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DataTest {

	@Test
	void toStringSimplesPreencheComZeros() {
		assertEquals("20090305", new Data(5, 3, 2009).toStringSimples());
	}

	@Test
	void estaEntreIncluiOsDoisExtremos() {
		Data inicio = new Data(5, 3, 2009);
		Data fim = new Data(10, 4, 2009);
		// Both ends count as inside the period; the day before the start and the day after the end
		// do not.
		assertTrue(new Data(5, 3, 2009).estaEntre(inicio, fim));
		assertTrue(new Data(10, 4, 2009).estaEntre(inicio, fim));
		assertFalse(new Data(4, 3, 2009).estaEntre(inicio, fim));
		assertFalse(new Data(11, 4, 2009).estaEntre(inicio, fim));
	}

	@Test
	void anoDeDoisDigitosContaComo2000MaisAno() {
		// 9 is below 100, so the year becomes 2009 and prints with four digits.
		Data data = new Data(5, 3, 9);
		assertEquals(2009, data.getAno());
		assertEquals("05/03/2009", data.toString());
	}
}
