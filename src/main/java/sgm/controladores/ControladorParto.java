package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.PartoExistenteException;
import sgm.exceptions.PartoInexistenteException;
import sgm.repositorio.RepositorioParto;
import sgm.tipos.Parto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados de partos do hospital.
 */
public class ControladorParto {

    /** Classe de acesso e modificação direta do banco de dados de partos */
    private RepositorioParto repositorioParto = new RepositorioParto();

    /** Método para cadastrar um parto no banco de dados.
     *
     * @param codigo
     * @param tipo
     * @param data
     * @param custo
     * @param medicoCpf
     * @param maeCpf
     * @param auxiliares
     * @throws PartoExistenteException
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrar(int codigo, TipoParto tipo, Data data, Valor custo, Cpf medicoCpf,
                          Cpf maeCpf, Vector<Cpf> auxiliares)
            throws PartoExistenteException, PartoInexistenteException, ClassNotFoundException, SQLException {
        // Sent straight to the repository along with the auxiliares cpf list; any duplicate codigo
        // is handled there.
        repositorioParto.cadastrar(codigo, tipo, data, custo, medicoCpf, maeCpf, auxiliares);
    }

    /** Método para remover um parto do banco de dados.
     *
     * @param codigo
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void remover(int codigo) throws PartoInexistenteException, ClassNotFoundException, SQLException {
        // No lookup is made first, so whether an unknown codigo raises PartoInexistenteException
        // is up to the repository.
        repositorioParto.remover(codigo);
    }

    /** Método para localizar e procurar um parto existente no banco de dados pelo seu código.
     *
     * @param codigo
     * @return Parto encontrado no banco de dados.
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Parto localizar(int codigo) throws PartoInexistenteException, ClassNotFoundException, SQLException {

        // A null from the repository means no parto with this codigo; it is turned into an
        // exception, as the other controllers do.
        Parto resposta = repositorioParto.localizar(codigo);

        if (resposta == null) {
            throw new PartoInexistenteException(String.valueOf(codigo));
        }

        return resposta;
    }

    /** Método para atualizar um parto no banco de dados pelo seu código.
     *
     * @param codigo
     * @param tipo
     * @param data
     * @param custo
     * @param medicoCpf
     * @param maeCpf
     * @param auxiliares
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizar(int codigo, TipoParto tipo, Data data, Valor custo, Cpf medicoCpf,
                          Cpf maeCpf, Vector<Cpf> auxiliares)
            throws PartoInexistenteException, ClassNotFoundException, SQLException {

        Parto verificacao = localizar(codigo);

        if (verificacao == null) {
            throw new PartoInexistenteException(String.valueOf(codigo));
        }

        // atualizar is called on the RepositorioParto class itself, not through the
        // repositorioParto field.
        RepositorioParto.atualizar(codigo, tipo, data, custo, medicoCpf, maeCpf, auxiliares);

    }

    /** Método para listar todos os partos existentes no banco de dados.
     *
     * @return Vetor com todos partos cadastrados.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector<Parto> listar() throws ClassNotFoundException, SQLException {
        // Typed Vector<Parto>; ControladorGeral uses this list for both reports.
        return repositorioParto.listar();
    }
}
