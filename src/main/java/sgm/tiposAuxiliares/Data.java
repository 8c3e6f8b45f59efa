package sgm.tiposAuxiliares;

public class Data{
	public int dia;
	public int mes;
	public int ano;
	
	/**
	 * Construtor. O mes vai de 1 a 12; um ano abaixo de 100 (como "09" em 05/03/09) conta
	 * como 2000 + ano.
	 */
	public Data(int dia, int mes, int ano){
		this.dia=dia;
		this.mes=mes;
		this.ano=(ano < 100) ? 2000 + ano : ano;
	}

	public int getDia(){
		return dia;
	}

	public int getMes(){
		return mes;
	}

	public int getAno(){
		return ano;
	}

	/**
	 * Ano, mes e dia sem separadores ("20090305"), para a mascara 'YYYYMMDD' do to_date.
	 */
	public String toStringSimples(){
		return String.format("%04d%02d%02d", ano, mes, dia);
	}

	/**
	 * Verdadeiro quando a data esta no periodo, incluindo o inicio e o fim.
	 */
	public boolean estaEntre(Data inicio, Data fim){
		String data=toStringSimples();
		return data.compareTo(inicio.toStringSimples()) >= 0 && data.compareTo(fim.toStringSimples()) <= 0;
	}
	
	@Override
	public String toString(){
		return String.format("%02d/%02d/%04d", dia, mes, ano);
	}
}
