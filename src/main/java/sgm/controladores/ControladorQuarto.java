/*
 * Manages Quarto records through a RepositorioQuarto that each controller creates in its
 * constructor and keeps for its whole lifetime. localizar turns a null repository result into
 * QuartoInexistenteException. remover and atualizar call localizar first, so an unknown number
 * fails with that exception before any delete or update reaches the repository. cadastrar and
 * listar forward directly, and database and driver failures surface as SQLException and
 * ClassNotFoundException.
 */
package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.QuartoExistenteException;
import sgm.exceptions.QuartoInexistenteException;
import sgm.repositorio.RepositorioQuarto;
import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Valor;

public class ControladorQuarto {

    private RepositorioQuarto repositorioQuarto;

    public ControladorQuarto() {
        this.repositorioQuarto = new RepositorioQuarto();
    }

    public void cadastrar(int numero, int ramal, Valor custo) throws QuartoExistenteException, QuartoInexistenteException, ClassNotFoundException, SQLException{
        repositorioQuarto.cadastrar(numero, ramal, custo);
    }

    public void remover(int numero) throws QuartoInexistenteException, QuartoExistenteException, ClassNotFoundException, SQLException{
        Quarto verificacao = this.localizar(numero);
        if(verificacao == null){
            throw new QuartoInexistenteException(numero);
        }
        repositorioQuarto.remover(numero);
    }

    /**
     * Never returns null: the caller gets either the repository's Quarto or an exception that
     * carries the requested number.
     */
    public Quarto localizar(int numero) throws QuartoInexistenteException, ClassNotFoundException, SQLException{
        Quarto resposta = repositorioQuarto.localizar(numero);
        if(resposta == null){
            throw new QuartoInexistenteException(numero);
        }
        return resposta;
    }

    public void atualizar(int numero, int ramal, Valor custo) throws QuartoInexistenteException, ClassNotFoundException, SQLException{
        Quarto verificacao = this.localizar(numero);
        if(verificacao == null){
            throw new QuartoInexistenteException(numero);
        }
        repositorioQuarto.atualizar(numero, ramal, custo);
    }

    public Vector<Quarto> listar() throws ClassNotFoundException, SQLException {
        return repositorioQuarto.listar();
    }
}
