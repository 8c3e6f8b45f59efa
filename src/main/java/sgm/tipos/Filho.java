/*
 * A child record with a code, a name, the Parto it came from and the Bercario it is placed in. All
 * four are set together by the constructor or by setValores.
 */
package sgm.tipos;

public class Filho {

	private int codigo;
	private String nome;
	private Parto parto;
	private Bercario bercario;
	
	public Filho(int codigo, String nome, Parto parto, Bercario bercario) {
		this.codigo = codigo;
		this.nome = nome;
		this.parto = parto;
		this.bercario = bercario;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public Parto getParto() {
		return parto;
	}

	public Bercario getBercario() {
		return bercario;
	}

	/**
	 * Replaces all four fields. parto and bercario are kept as the references passed in, not as
	 * copies.
	 */
	public void setValores(int codigo, String nome, Parto parto, Bercario bercario) {
		this.codigo = codigo;
		this.nome = nome;
		this.parto = parto;
		this.bercario = bercario;
	}
}
