package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.MedicoExistenteException;
import sgm.exceptions.MedicoInexistenteException;
import sgm.repositorio.RepositorioMedico;
import sgm.tipos.Medico;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.Valor;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados de médicos do hospital.
 */
public class ControladorMedico {

    /** Classe de acesso e modificação direta do banco de dados de médicos */
    private RepositorioMedico repositorioMedico = new RepositorioMedico();

    /** Método para cadastrar um médico no banco de dados.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param salario
     * @throws MedicoExistenteException
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrar(Cpf cpf, String nome, Telefone telefone, Valor salario)
            throws MedicoExistenteException, MedicoInexistenteException, ClassNotFoundException, SQLException {
        // Passed straight to the repository; a duplicate cpf is refused there by the primary key,
        // with an SQLException.
        repositorioMedico.cadastrar(cpf, nome, telefone, salario);
    }

    /** Método para remover um médico do banco de dados.
     *
     * @param cpf
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void remover(Cpf cpf) throws MedicoInexistenteException, ClassNotFoundException, SQLException {

        // localizar throws for an unknown cpf, so removal reaches the repository only for a médico
        // that was found.
        Medico verificacao = localizar(cpf);

        if (verificacao == null) {
            throw new MedicoInexistenteException(cpf.toString());
        }

        repositorioMedico.remover(cpf);
    }

    /** Método para localizar e procurar um médico existente no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @return  Medico encontrado no banco de dados.
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Medico localizar(Cpf cpf) throws MedicoInexistenteException, ClassNotFoundException, SQLException {

        // A null from the repository means not found and becomes MedicoInexistenteException;
        // callers never receive null.
        Medico verificacao = repositorioMedico.localizar(cpf);

        if (verificacao == null) {
            throw new MedicoInexistenteException(cpf.toString());
        }

        // The repository is queried again, and the object returned comes from this second query,
        // not from the one checked above.
        return repositorioMedico.localizar(cpf);
    }

    /** Método para atualizar um médico existente no banco de dados.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param salario
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizar(Cpf cpf, String nome, Telefone telefone, Valor salario)
            throws MedicoInexistenteException, ClassNotFoundException, SQLException {

        // Updating an unknown cpf fails here before any write.
        Medico verificacao = localizar(cpf);

        if (verificacao == null) {
            throw new MedicoInexistenteException(cpf.toString());
        }

        // All three data fields are replaced with the arguments, keyed by cpf.
        repositorioMedico.atualizar(cpf, nome, telefone, salario);
    }

    /** Método para listar todos os médicos existentes no banco de dados.
     *
     * @return  Vetor com todos médicos cadastrados.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector listar() throws ClassNotFoundException, SQLException {
        // Raw Vector; ControladorGeral casts each element to Medico.
        return repositorioMedico.listar();
    }
}
