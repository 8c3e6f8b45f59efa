package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.FilhoExistenteException;
import sgm.exceptions.FilhoInexistenteException;
import sgm.repositorio.RepositorioFilho;
import sgm.tipos.Bercario;
import sgm.tipos.Filho;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados de filhos do hospital.
 */
public class ControladorFilho {

    /** Classe de acesso e modificação direta do banco de dados de filhos */
    private RepositorioFilho repositorioFilho = new RepositorioFilho();

    /** Método para cadastrar um filho no banco de dados.
     *
     * @param codigo
     * @param nome
     * @param codParto
     * @param bercario
     * @throws FilhoExistenteException
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrar(int codigo, String nome, int codParto, Bercario bercario) throws FilhoExistenteException, FilhoInexistenteException, ClassNotFoundException, SQLException {
        // The whole Bercario object is handed to the repository here, whereas atualizar passes
        // only its number.
        repositorioFilho.cadastrar(codigo, nome, codParto, bercario);

    }

    /** Método para remover um filho do banco de dados.
     *
     * @param codigo
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void remover(int codigo) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        // localizar throws FilhoInexistenteException for an unknown codigo, so removal only
        // reaches the repository for a filho that exists.
        Filho verificacao = localizar(codigo);

        if (verificacao == null) {
            // The int codigo is turned into text for the exception message.
            throw new FilhoInexistenteException(String.valueOf(codigo));
        }

        repositorioFilho.remover(codigo);
    }

    /** Método para localizar e procurar um filho existente no banco de dados pelo seu código.
     *
     * @param codigo
     * @return  Filho encontrado no banco de dados.
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Filho localizar(int codigo) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        // A null from the repository means not found and becomes an exception; callers never
        // receive null.
        Filho verificacao = repositorioFilho.localizar(codigo);

        if (verificacao == null) {
            throw new FilhoInexistenteException(String.valueOf(codigo));
        }

        return verificacao;
    }

    /** Método para atualizar um filho no banco de dados pelo seu código.
     *
     * @param codigo
     * @param nome
     * @param codigoParto
     * @param bercario
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizar(int codigo, String nome, int codigoParto, Bercario bercario) throws FilhoInexistenteException, ClassNotFoundException, SQLException {

        // Updating an unknown codigo stops here before anything is written.
        Filho verificacao = localizar(codigo);

        if (verificacao == null) {
            throw new FilhoInexistenteException(String.valueOf(codigo));
        }

        // bercario must not be null, because its number is read here; only that number is stored,
        // not the object.
        int codigoBercario = bercario.getNumero();

        repositorioFilho.atualizar(codigo, nome, codigoParto, codigoBercario);

    }

    /** Método para listar todos os filhos existentes no banco de dados.
     *
     * @return  Vetor com todos os filhos cadastrados.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector<Filho> listar() throws ClassNotFoundException, SQLException {
        // Typed Vector<Filho>, so callers need no cast.
        return repositorioFilho.listar();
    }
}
