package sgm.controladores;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import sgm.exceptions.AuxiliarExistenteException;
import sgm.exceptions.AuxiliarInexistenteException;
import sgm.exceptions.BercarioExistenteException;
import sgm.exceptions.BercarioInexistenteException;
import sgm.exceptions.FilhoExistenteException;
import sgm.exceptions.FilhoInexistenteException;
import sgm.exceptions.MaeExistenteException;
import sgm.exceptions.MaeInexistenteException;
import sgm.exceptions.MedicoExistenteException;
import sgm.exceptions.MedicoInexistenteException;
import sgm.exceptions.PartoExistenteException;
import sgm.exceptions.PartoInexistenteException;
import sgm.exceptions.QuartoExistenteException;
import sgm.exceptions.QuartoInexistenteException;
import sgm.tipos.Auxiliar;
import sgm.tipos.Bercario;
import sgm.tipos.Filho;
import sgm.tipos.Mae;
import sgm.tipos.Medico;
import sgm.tipos.Parto;
import sgm.tipos.Quarto;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

/** Classe de controle de acesso do sistema intermediário para interações com o banco
 * de dados do hospital. Comunica e conecta todos os controladores específicos junto aos
 * repositórios e intermedia a interface gráfica ao banco de dados do sistema.
 */
public class ControladorGeral {

    /**
     * Classe para comunicação com os repositórios de quartos no sistema.
     */
    private ControladorQuarto controladorQuarto = new ControladorQuarto();

    /**
     * Classe para comunicação com os repositórios de berçarios no sistema.
     */
    private ControladorBercario controladorBercario = new ControladorBercario();

    /**
     * Classe para comunicação com os repositórios de mãe no sistema.
     */
    private ControladorMae controladorMae = new ControladorMae();

    /**
     * Classe para comunicação com os repositórios de filhos no sistema.
     */
    private ControladorFilho controladorFilho = new ControladorFilho();

    /**
     * Classe para comunicação com os repositórios de partos no sistema.
     */
    private ControladorParto controladorParto = new ControladorParto();

    /**
     * Classe para comunicação com os repositórios de medicos no sistema.
     */
    private ControladorMedico controladorMedico = new ControladorMedico();

    /**
     * Classe para comunicação com os repositórios de auxiliares no sistema.
     */
    private ControladorAuxiliar controladorAuxiliar = new ControladorAuxiliar();

    /**
     * Método para atualizar um registro no banco de auxiliares do hospital.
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
    public void atualizarAuxiliar(Cpf cpf, String nome, Telefone telefone,
                                  Valor salario, String especialidade, Cpf cpfSupervisor)
            throws AuxiliarInexistenteException, SQLException, ClassNotFoundException {
        // Pure delegation; the existence check and every exception come from ControladorAuxiliar
        // unchanged.
        controladorAuxiliar.atualizar(cpf, nome, telefone, salario, especialidade, cpfSupervisor);
    }

    /**
     * Método para cadastrar um auxiliar no banco de dados.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param salario
     * @param especialidade
     * @param cpfSupervisor
     * @throws AuxiliarExistenteException
     * @throws AuxiliarInexistenteException
     * @throws SQLException
     * @throws ClassNotFoundException
     */
    public void cadastrarAuxiliar(Cpf cpf, String nome, Telefone telefone, Valor salario, String especialidade,
                                  Cpf cpfSupervisor) throws AuxiliarExistenteException, AuxiliarInexistenteException, SQLException, ClassNotFoundException {
        // No check at this level; duplicate handling is left to the auxiliar controller and
        // repository.
        controladorAuxiliar.cadastrar(cpf, nome, telefone, salario, especialidade, cpfSupervisor);
    }

    /**
     * Método para localizar e procurar um auxiliar existente no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @return Auxiliar encontrado no banco de dados.
     * @throws AuxiliarInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Auxiliar localizarAuxiliar(Cpf cpf) throws AuxiliarInexistenteException, ClassNotFoundException, SQLException {
        // Throws AuxiliarInexistenteException for an unknown cpf rather than returning null.
        return controladorAuxiliar.localizar(cpf);
    }

    /**
     * Método para remover um auxiliar do banco de dados.
     *
     * @param cpf
     * @throws AuxiliarInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerAuxiliar(Cpf cpf) throws AuxiliarInexistenteException, ClassNotFoundException, SQLException {
        // Removal of an unknown cpf fails with AuxiliarInexistenteException before the repository
        // is written.
        controladorAuxiliar.remover(cpf);
    }

    /**
     * Método para atualizar um registro no banco de berçarios do hospital.
     *
     * @param numero
     * @param ramal
     * @param custo
     * @param cpfResponsavel
     * @throws BercarioInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizarBercario(int numero, int ramal, Valor custo, Cpf cpfResponsavel)
            throws BercarioInexistenteException, ClassNotFoundException, SQLException {
        // The berçário controller looks the numero up first, so an unknown numero fails before any
        // write.
        controladorBercario.atualizar(numero, ramal, custo, cpfResponsavel);
    }

    /**
     * Método para cadastrar um berçário no banco de dados.
     *
     * @param numero
     * @param ramal
     * @param custo
     * @param cpfResponsavel
     * @throws BercarioExistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrarBercario(int numero, int ramal, Valor custo, Cpf cpfResponsavel)
            throws BercarioExistenteException, ClassNotFoundException, SQLException {
        controladorBercario.cadastrar(numero, ramal, custo, cpfResponsavel);
    }

    /**
     * Método para localizar e procurar um berçario existente no banco de dados pelo seu número.
     *
     * @param numero identificador do berçario no banco de dados.
     * @return Berçario encontrado no banco de dados.
     * @throws BercarioInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Bercario localizarBercario(int numero) throws BercarioInexistenteException, ClassNotFoundException, SQLException {
        // Never returns null; an unknown numero raises BercarioInexistenteException.
        return controladorBercario.localizar(numero);
    }

    /**
     * Método para remover um berçário do banco de dados.
     *
     * @param numero
     * @throws BercarioInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerBercario(int numero) throws BercarioInexistenteException, ClassNotFoundException, SQLException {
        controladorBercario.remover(numero);
    }

    /**
     * Método para atualizar um registro no banco de filhos do hospital.
     *
     * @param codigo
     * @param nome
     * @param codigoParto
     * @param bercario
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizarFilho(int codigo, String nome, int codigoParto, Bercario bercario)
            throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        // bercario must not be null: ControladorFilho reads its number to store the update.
        controladorFilho.atualizar(codigo, nome, codigoParto, bercario);
    }

    /**
     * Método para cadastrar um filho no banco de dados.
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
    public void cadastrarFilho(int codigo, String nome, int codParto, Bercario bercario)
            throws FilhoExistenteException, FilhoInexistenteException, ClassNotFoundException, SQLException {
        // Here the Bercario object is passed whole, unlike atualizarFilho, which stores only its
        // number.
        controladorFilho.cadastrar(codigo, nome, codParto, bercario);
    }

    /**
     * Método para localizar e procurar um filho existente no banco de dados pelo seu código.
     *
     * @param codigo
     * @return Filho encontrado no banco de dados.
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Filho localizarFilho(int codigo) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        // Never returns null; an unknown codigo raises FilhoInexistenteException.
        return controladorFilho.localizar(codigo);
    }

    /**
     * Método para remover um filho do banco de dados.
     *
     * @param codigo
     * @throws FilhoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerFilho(int codigo) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        controladorFilho.remover(codigo);
    }

    /**
     * Método para atualizar um registro no banco de mães do hospital.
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
    public void atualizarMae(Cpf cpf, String nome, Telefone telefone, String endereco,
                             String acompanhante, int numeroQuarto)
            throws MaeInexistenteException, ClassNotFoundException, SQLException {
        // numeroQuarto is passed as given; this layer does not check that the room exists.
        controladorMae.atualizar(cpf, nome, telefone, endereco, acompanhante, numeroQuarto);
    }

    /**
     * Método para cadastrar uma mãe no banco de dados.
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
    public void cadastrarMae(Cpf cpf, String nome, Telefone telefone, String endereco,
                             String acompanhante, int numeroQuarto)
            throws MaeExistenteException, ClassNotFoundException, SQLException {
        controladorMae.cadastrar(cpf, nome, telefone, endereco, acompanhante, numeroQuarto);
    }

    /**
     * Método para localizar e procurar uma mãe existente no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @return Mae encontrada no banco de dados.
     * @throws MaeInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Mae localizarMae(Cpf cpf) throws MaeInexistenteException, ClassNotFoundException, SQLException {
        // Never returns null; an unknown cpf raises MaeInexistenteException.
        return controladorMae.localizar(cpf);
    }

    /**
     * Método para remover uma mãe do banco de dados.
     *
     * @param cpf
     * @throws MaeInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerMae(Cpf cpf) throws MaeInexistenteException, ClassNotFoundException, SQLException {
        controladorMae.remover(cpf);
    }

    /**
     * Método para atualizar um registro no banco de médicos do hospital.
     *
     * @param cpf
     * @param nome
     * @param telefone
     * @param salario
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizarMedico(Cpf cpf, String nome, Telefone telefone, Valor salario)
            throws MedicoInexistenteException, ClassNotFoundException, SQLException {
        controladorMedico.atualizar(cpf, nome, telefone, salario);
    }

    /**
     * Método para cadastrar um médico no banco de dados.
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
    public void cadastrarMedico(Cpf cpf, String nome, Telefone telefone, Valor salario)
            throws MedicoExistenteException, MedicoInexistenteException, ClassNotFoundException, SQLException {
        controladorMedico.cadastrar(cpf, nome, telefone, salario);
    }

    /**
     * Método para localizar e procurar um médico existente no banco de dados pelo seu cpf.
     *
     * @param cpf
     * @return Medico encontrado no banco de dados.
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Medico localizarMedico(Cpf cpf) throws MedicoInexistenteException, ClassNotFoundException, SQLException {
        // Never returns null; an unknown cpf raises MedicoInexistenteException.
        return controladorMedico.localizar(cpf);
    }

    /**
     * Método para remover um médico do banco de dados.
     *
     * @param cpf
     * @throws MedicoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerMedico(Cpf cpf) throws MedicoInexistenteException, ClassNotFoundException, SQLException {
        controladorMedico.remover(cpf);
    }

    /**
     * Método para atualizar um registro no banco de partos do hospital.
     *
     * @param codigo
     * @param parto
     * @param data
     * @param custo
     * @param medicoCpf
     * @param maeCpf
     * @param auxiliares
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizarParto(int codigo, TipoParto parto, Data data, Valor custo,
                               Cpf medicoCpf, Cpf maeCpf, Vector<Cpf> auxiliares)
            throws PartoInexistenteException, ClassNotFoundException, SQLException {
        controladorParto.atualizar(codigo, parto, data, custo, medicoCpf, maeCpf, auxiliares);
    }

    /**
     * Método para cadastrar um parto no banco de dados.
     *
     * @param codigo
     * @param parto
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
    public void cadastrarParto(int codigo, TipoParto parto, Data data, Valor custo,
                               Cpf medicoCpf, Cpf maeCpf, Vector<Cpf> auxiliares)
            throws PartoExistenteException, PartoInexistenteException, ClassNotFoundException, SQLException {
        controladorParto.cadastrar(codigo, parto, data, custo, medicoCpf, maeCpf, auxiliares);
    }

    /**
     * Método para localizar e procurar um parto existente no banco de dados pelo seu código.
     *
     * @param codigo
     * @return Parto encontrado no banco de dados.
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Parto localizarParto(int codigo) throws PartoInexistenteException, ClassNotFoundException, SQLException {
        return controladorParto.localizar(codigo);
    }

    /**
     * Método para remover um parto do banco de dados.
     *
     * @param codigo
     * @throws PartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerParto(int codigo) throws PartoInexistenteException, ClassNotFoundException, SQLException {
        // ControladorParto does no lookup before removing, so any not-found handling depends on
        // the repository.
        controladorParto.remover(codigo);
    }

    /**
     * Método para atualizar um registro no banco de quartos do hospital.
     *
     * @param numero
     * @param ramal
     * @param custo
     * @throws QuartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void atualizarQuarto(int numero, int ramal, Valor custo)
            throws QuartoInexistenteException, ClassNotFoundException, SQLException {
        controladorQuarto.atualizar(numero, ramal, custo);
    }

    /**
     * Método para cadastrar um quarto no banco de dados.
     *
     * @param numero
     * @param ramal
     * @param custo
     * @throws QuartoExistenteException
     * @throws QuartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void cadastrarQuarto(int numero, int ramal, Valor custo)
            throws QuartoExistenteException, QuartoInexistenteException, ClassNotFoundException, SQLException {
        controladorQuarto.cadastrar(numero, ramal, custo);
    }

    /**
     * Método para localizar e procurar um quarto existente no banco de dados pelo seu número.
     *
     * @param numero Número do quarto no hospital.
     * @return Quarto encontrado no banco de dados.
     * @throws QuartoInexistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Quarto localizarQuarto(int numero) throws QuartoInexistenteException, ClassNotFoundException, SQLException {
        // Never returns null; an unknown numero raises QuartoInexistenteException.
        return controladorQuarto.localizar(numero);
    }

    /**
     * Método para remover um quarto do banco de dados.
     *
     * @param numero
     * @throws QuartoInexistenteException
     * @throws QuartoExistenteException
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public void removerQuarto(int numero)
            throws QuartoInexistenteException, QuartoExistenteException, ClassNotFoundException, SQLException {
        controladorQuarto.remover(numero);
    }

    /**
     * Raw Vector of Medico elements; callers must cast.
     */
    public Vector listarMedicos() throws ClassNotFoundException, SQLException {
        return controladorMedico.listar();
    }

    /**
     * Raw Vector of Auxiliar elements; callers must cast.
     */
    public Vector listarAuxiliares() throws ClassNotFoundException, SQLException {
        return controladorAuxiliar.listar();
    }

    /**
     * Raw Vector of Mae elements; callers must cast.
     */
    public Vector listarMaes() throws ClassNotFoundException, SQLException {
        return controladorMae.listar();
    }

    /**
     * The controller returns Vector<Filho>, but the element type is dropped by the raw return type
     * here.
     */
    public Vector listarFilhos() throws ClassNotFoundException, SQLException {
        return controladorFilho.listar();
    }

    /**
     * Gera um relatório geral do banco de dados baseado nas entradas e despesas do hospital.
     * Soma os salários de médicos e auxiliares, o custo dos quartos e o valor
     * dos partos realizados no mês atual.
     *
     * @return Double com o total calculado.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public double gerarRelatorioFinanceiro() throws ClassNotFoundException, SQLException {

        // Starts at zero, so a database with no staff, rooms or births reports 0.
        double custo = 0;

        // All four lists are read up front, before any sum, and each is a separate repository
        // query.
        Vector quartos = controladorQuarto.listar();
        Vector partos = controladorParto.listar();
        Vector medicos = controladorMedico.listar();
        Vector auxiliares = controladorAuxiliar.listar();

        // Salaries are summed in full, with no filter by date.
        Iterator itMedico = medicos.iterator();

        while (itMedico.hasNext()) {
            // The cast assumes the medical list holds only Medico objects; any other element
            // throws ClassCastException.
            Medico atual = (Medico) itMedico.next();
            custo += atual.getSalario().valor;
        }

        Iterator itAuxiliar = auxiliares.iterator();

        while (itAuxiliar.hasNext()) {
            Auxiliar atual = (Auxiliar) itAuxiliar.next();
            // Auxiliar salaries are also added in full.
            custo += atual.getSalario().valor;
        }

        Iterator itQuarto = quartos.iterator();

        while (itQuarto.hasNext()) {
            Quarto atual = (Quarto) itQuarto.next();
            // Every room's cost is added, with no filter by month or by occupancy.
            custo += atual.getCusto().valor;
        }

        // Only births are filtered by date: those in the current calendar month and year are
        // added.
        Iterator itParto = partos.iterator();

        while (itParto.hasNext()) {
            Parto atual = (Parto) itParto.next();

            // A new calendar is created on every pass, so each comparison uses the clock at that
            // moment; a run crossing midnight at the end of a month can compare births against
            // different months.
            Calendar c = new GregorianCalendar();

            // Calendar.MONTH is zero-based (January is 0), which is why Data.mes has 1 subtracted
            // below.
            int mesAtual = c.get(Calendar.MONTH);
            int anoAtual = c.get(Calendar.YEAR);

            // Data.mes is treated as 1-based: a birth with mes 3 matches when Calendar.MONTH is 2.
            // Both month and year must match, so the same month of an earlier year is excluded.
            if (mesAtual == (atual.getData().mes - 1) && anoAtual == atual.getData().ano) {
                // Values are added as double, so cents can pick up rounding error.
                custo += atual.getValor().valor;
            }
        }

        // The result is the plain sum of salaries, room costs and this month's births.
        return custo;
    }

    /**
     * Lista todos os partos existentes no banco dentro de um período específico,
     * composto de uma data de início e fim informados.
     *
     * @param inicio
     * @param fim
     * @return Vetor com partos encontrados entre o período.
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public Vector gerarRelatorioPartos(Data inicio, Data fim)
            throws ClassNotFoundException, SQLException {

        // The whole birth list is loaded and then filtered in memory.
        Vector partos = controladorParto.listar();
        // A new Vector is built, so an empty range returns an empty Vector, never null.
        Vector<Parto> resposta = new Vector<>();

        Iterator itParto = partos.iterator();

        while (itParto.hasNext()) {
            // The cast assumes the list holds only Parto objects.
            Parto atual = (Parto) itParto.next();

            // Whether the start and end limits are inclusive is decided by Data.estaEntre.
            if (atual.getData().estaEntre(inicio, fim)) {
                // Matches keep the order in which the repository listed them.
                resposta.add(atual);
            }
        }

        return resposta;
    }

    /**
     * Typed Vector<Quarto>, so callers need no cast.
     */
    public Vector<Quarto> listarQuarto() throws ClassNotFoundException, SQLException {
        return controladorQuarto.listar();
    }
}
