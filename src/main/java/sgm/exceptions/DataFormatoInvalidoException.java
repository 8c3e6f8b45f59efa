/*
 * Checked exception with no fields or message, only the implicit no-argument constructor.
 */
package sgm.exceptions;

public class DataFormatoInvalidoException extends Exception {
}
