package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.BercarioExistenteException;
import sgm.exceptions.BercarioInexistenteException;
import sgm.repositorio.RepositorioBercario;
import sgm.tipos.Bercario;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Valor;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados de berçários do hospital.
 */
public class ControladorBercario {

    /** Classe de acesso e modificação direta do banco de dados de berçários */
    private RepositorioBercario repositorioBercario = new RepositorioBercario();

    /** Método para cadastrar um berçário no banco de dados.
     *
     * @param numero
     * @param ramal
     * @param custo
     * @param cpfResponsavel
     * @throws BercarioExistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrar(int numero, int ramal, Valor custo, Cpf cpfResponsavel) throws BercarioExistenteException, ClassNotFoundException, SQLException {
        // No lookup is made first; a repeated numero is left to the repository, where the primary
        // key refuses it with an SQLException.
        repositorioBercario.cadastrar(numero, ramal, custo, cpfResponsavel);
    }

    /** Método para remover um berçário do banco de dados.
     *
     * @param numero
     * @throws BercarioInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void remover(int numero) throws BercarioInexistenteException, ClassNotFoundException, SQLException {

        // localizar throws for an unknown numero, so the removal below runs only for a berçário
        // that was found.
        Bercario verificacao = localizar(numero);

        if (verificacao == null) {
            // The int numero is passed to the exception as it is, not converted to text as the cpf
            // and codigo controllers do.
            throw new BercarioInexistenteException(numero);
        }

        repositorioBercario.remover(numero);
    }

    /** Método para localizar e procurar um berçario existente no banco de dados pelo seu número.
     *
     * @param numero identificador do berçario no banco de dados.
     * @return  Berçario encontrado no banco de dados.
     * @throws BercarioInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Bercario localizar(int numero) throws BercarioInexistenteException, ClassNotFoundException, SQLException {

        // A null from the repository means no berçário with this numero; it is turned into an
        // exception, so this method never returns null.
        Bercario verificacao = repositorioBercario.localizar(numero);

        if (verificacao == null) {
            throw new BercarioInexistenteException(numero);
        }

        return verificacao;
    }

    /** Método para atualizar um berçário no banco de dados pelo seu número.
     *
     * @param numero
     * @param ramal
     * @param custo
     * @param cpfResponsavel
     * @throws BercarioInexistenteException
     * @throws SQLException
     * @throws ClassNotFoundException
     */
    public void atualizar(int numero, int ramal, Valor custo, Cpf cpfResponsavel) throws BercarioInexistenteException, ClassNotFoundException, SQLException {

        // Updating an unknown numero stops here before the repository is written.
        Bercario verificacao = localizar(numero);

        if (verificacao == null) {
            throw new BercarioInexistenteException(numero);
        }

        repositorioBercario.atualizar(numero, ramal, custo, cpfResponsavel);

    }

    /** Método para listar todos os berçarios existentes no banco de dados.
     *
     * @return  Vetor com todos berçarios cadastrados.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector listar() throws ClassNotFoundException, SQLException {
        // Raw Vector; each element has to be cast by the caller.
        return repositorioBercario.listar();
    }
}
