package sgm.exceptions;

public class SenhaIncorretaException extends Exception {
}
