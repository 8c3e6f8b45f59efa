package sgm.controladores;

import java.sql.SQLException;
import java.util.Vector;

import sgm.exceptions.MaeExistenteException;
import sgm.exceptions.MaeInexistenteException;
import sgm.repositorio.RepositorioMae;
import sgm.tipos.Mae;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Telefone;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados de mães do hospital.
 */
public class ControladorMae {

    /** Classe de acesso e modificação direta do banco de dados de mães */
    private RepositorioMae repositorioMae = new RepositorioMae();

    /** Método para cadastrar uma mãe no banco de dados.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param endereco
     * @param acompanhante
     * @param numeroQuarto
     * @throws MaeExistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrar(Cpf cpf, String nome, Telefone telefone, String endereco, String acompanhante,
                          int numeroQuarto) throws MaeExistenteException, ClassNotFoundException, SQLException {
        // No existence check here; a repeated cpf is left to the repository, where the primary
        // key refuses it with an SQLException. numeroQuarto is stored without checking that the room exists.
        repositorioMae.cadastrar(cpf, nome, telefone, endereco, acompanhante, numeroQuarto);

    }

    /** Método para remover uma mãe do banco de dados.
     *
     * @param cpf
     * @throws MaeInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void remover(Cpf cpf) throws MaeInexistenteException, ClassNotFoundException, SQLException {

        // localizar throws MaeInexistenteException for an unknown cpf, so the repository is only
        // asked to remove a mãe that was found.
        Mae verificacao = localizar(cpf);

        if (verificacao == null) {
            // The cpf's text form is used as the exception message.
            throw new MaeInexistenteException(cpf.toString());
        }

        repositorioMae.remover(cpf);
    }

    /** Método para localizar e procurar uma mãe existente no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @return  Mae encontrada no banco de dados.
     * @throws MaeInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Mae localizar(Cpf cpf) throws MaeInexistenteException, ClassNotFoundException, SQLException {

        // A null from the repository means no mãe with this cpf; it is turned into an exception,
        // so this method never returns null.
        Mae verificacao = repositorioMae.localizar(cpf);

        if (verificacao == null) {
            throw new MaeInexistenteException(cpf.toString());
        }

        return verificacao;
    }

    /** Método para atualizar uma mãe no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param endereco
     * @param acompanhante
     * @param numeroQuarto
     * @throws MaeInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizar(Cpf cpf, String nome, Telefone telefone, String endereco, String acompanhante,
                          int numeroQuarto) throws MaeInexistenteException, ClassNotFoundException, SQLException {
        // Updating an unknown cpf stops here before the repository is written.
        Mae verificacao = localizar(cpf);

        if (verificacao == null){
            throw new MaeInexistenteException(cpf.toString());
        }

        // Every field is rewritten from the arguments, including numeroQuarto, which is not
        // validated at this level.
        repositorioMae.atualizar(cpf, nome, telefone, endereco,acompanhante, numeroQuarto);

    }

    /** Método para listar todas as mães existentes no banco de dados.
     *
     * @return  Vetor com todas as mães cadastradas.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector listar() throws ClassNotFoundException, SQLException {
        // Raw Vector; callers cast each element to Mae.
        return repositorioMae.listar();
    }
}
