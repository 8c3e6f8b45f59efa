package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.AuxiliarExistenteException;
import sgm.exceptions.AuxiliarInexistenteException;
import sgm.repositorio.RepositorioAuxiliar;
import sgm.tipos.Auxiliar;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados de auxiliares do hospital.
 */
public class ControladorAuxiliar {

    /** Classe de acesso e modificação direta do banco de dados de auxiliares */
    private RepositorioAuxiliar repositorioAuxiliar = new RepositorioAuxiliar();

    /** Método para cadastrar um auxiliar no banco de dados.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param salario
     * @param especialidade
     * @param cpfSupervisor
     * @throws SQLException
     * @throws ClassNotFoundException
     */
    public void cadastrar(Cpf cpf, String nome, Telefone telefone, Valor salario,
                                String especialidade, Cpf cpfSupervisor) throws AuxiliarExistenteException, AuxiliarInexistenteException, SQLException, ClassNotFoundException {
        // No existence check is made here; a duplicate cpf is left to the repository, where the
        // primary key refuses it with an SQLException.
        repositorioAuxiliar.cadastrar(cpf,nome, telefone, salario, especialidade, cpfSupervisor);
    }

    /** Método para remover um auxiliar do banco de dados.
     *
     * @param cpf
     * @throws AuxiliarInexistenteException
     * @throws SQLException
     * @throws ClassNotFoundException
     */
    public void remover(Cpf cpf) throws AuxiliarInexistenteException, ClassNotFoundException, SQLException {

        // localizar throws AuxiliarInexistenteException for an unknown cpf, so the repository is
        // only asked to remove a cpf it has just returned.
        Auxiliar verificacao = localizar(cpf);

        if (verificacao == null) {
            // The cpf's text form is the exception message.
            throw new AuxiliarInexistenteException(cpf.toString());
        }

        repositorioAuxiliar.remover(cpf);
    }

    /** Método para localizar e procurar um auxiliar existente no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @return Auxiliar encontrado no banco de dados.
     * @throws AuxiliarInexistenteException
     * @throws SQLException
     * @throws ClassNotFoundException
     */
    public Auxiliar localizar(Cpf cpf) throws AuxiliarInexistenteException, ClassNotFoundException, SQLException {

        // The repository returns null when no auxiliar has this cpf; here that becomes an
        // exception, so callers never receive null.
        Auxiliar verificacao = repositorioAuxiliar.localizar(cpf);

        if (verificacao == null) {
            throw new AuxiliarInexistenteException(cpf.toString());
        }

        // The repository is queried a second time, and the object returned comes from this second
        // query, not from the one checked above.
        return repositorioAuxiliar.localizar(cpf);
    }

    /** Método para atualizar um auxiliar no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param salario
     * @param especialidade
     * @param cpfSupervisor
     * @throws AuxiliarInexistenteException
     * @throws SQLException
     * @throws ClassNotFoundException
     */
    public void atualizar(Cpf cpf, String nome, Telefone telefone, Valor salario,
                                    String especialidade, Cpf cpfSupervisor) throws AuxiliarInexistenteException, SQLException, ClassNotFoundException {

            // Updating an unknown cpf stops here with AuxiliarInexistenteException before any
            // write.
            Auxiliar verificacao = localizar(cpf);

            if (verificacao == null) {
                throw new AuxiliarInexistenteException(cpf.toString());
            }

            repositorioAuxiliar.atualizar(cpf, nome, telefone, salario, especialidade,
                    cpfSupervisor);

    }

    /** Método para listar todos os auxiliares existentes no banco de dados.
     *
     * @return Vetor com todos auxiliares cadastrados.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector listar() throws ClassNotFoundException, SQLException {
        // The Vector is raw; callers such as ControladorGeral cast each element to Auxiliar.
        return repositorioAuxiliar.listar();
    }
}
