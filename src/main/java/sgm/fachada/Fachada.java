/*
 * Serves as the single entry point for callers. Each operation on Auxiliar, Bercario, Filho, Mae,
 * Medico, Parto and Quarto records, and the two reports, is forwarded to a ControladorGeral, and
 * each user-account and login operation goes to a ControladorSistema. Both controllers are built
 * in the constructor and kept for the facade's lifetime, so every call through one Fachada reaches
 * the same controller instances. No method here checks or transforms its arguments. Each one
 * declares the exceptions of the controller call it wraps, plus SQLException and
 * ClassNotFoundException from the data layer.
 */
package sgm.fachada;

import java.sql.SQLException;
import java.util.Vector;

import sgm.controladores.ControladorGeral;
import sgm.controladores.ControladorSistema;
import sgm.exceptions.AuxiliarExistenteException;
import sgm.exceptions.AuxiliarInexistenteException;
import sgm.exceptions.BercarioExistenteException;
import sgm.exceptions.BercarioInexistenteException;
import sgm.exceptions.FilhoExistenteException;
import sgm.exceptions.FilhoInexistenteException;
import sgm.exceptions.LoginExistenteException;
import sgm.exceptions.LoginInexistenteException;
import sgm.exceptions.MaeExistenteException;
import sgm.exceptions.MaeInexistenteException;
import sgm.exceptions.MedicoExistenteException;
import sgm.exceptions.MedicoInexistenteException;
import sgm.exceptions.PartoExistenteException;
import sgm.exceptions.PartoInexistenteException;
import sgm.exceptions.QuartoExistenteException;
import sgm.exceptions.QuartoInexistenteException;
import sgm.exceptions.SenhaIncorretaException;
import sgm.tipos.Auxiliar;
import sgm.tipos.Bercario;
import sgm.tipos.Filho;
import sgm.tipos.Mae;
import sgm.tipos.Medico;
import sgm.tipos.Parto;
import sgm.tipos.Quarto;
import sgm.tipos.Usuario;
import sgm.tiposAuxiliares.Cpf;
import sgm.tiposAuxiliares.Data;
import sgm.tiposAuxiliares.Enumeracoes;
import sgm.tiposAuxiliares.Telefone;
import sgm.tiposAuxiliares.TipoParto;
import sgm.tiposAuxiliares.Valor;

public class Fachada {

    /**
     * Target of every entity, listing and report method in this class.
     */
    private ControladorGeral controladorGeral;
    /**
     * Target of the user methods; its constructor creates the RepositorioUsuario that holds the
     * accounts.
     */
    private ControladorSistema controladorSistema;


    
    /**
     * Each new Fachada builds a fresh ControladorSistema with its own RepositorioUsuario. Code
     * that shares one Fachada therefore shares one set of controllers.
     */
    public Fachada() {
        this.controladorGeral = new ControladorGeral();
        this.controladorSistema = new ControladorSistema();

    }
    
    /**
     * cpfSupervisor is forwarded exactly as received, null included, with no check made at this
     * level.
     */
    public void atualizarAuxiliar(Cpf cpf, String nome, Telefone telefone, Valor salario, String especialidade, Cpf cpfSupervisor) throws AuxiliarInexistenteException, SQLException, ClassNotFoundException {
        controladorGeral.atualizarAuxiliar(cpf, nome, telefone, salario, especialidade, cpfSupervisor);
    }

 
     public void atualizarBercario(int numero, int ramal, Valor custo, Cpf cpfResponsavel) throws BercarioInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.atualizarBercario(numero, ramal, custo, cpfResponsavel);
    }

  
    /**
     * The birth is given by its int code but the berçário as a whole Bercario object, in the same
     * order the controller expects.
     */
    public void atualizarFilho(int codigo, String nome, int parto, Bercario bercario) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        controladorGeral.atualizarFilho(codigo,nome,parto,bercario);
    }

    /**
     * The room is identified only by numeroQuarto, and no Quarto lookup happens here.
     */
    public void atualizarMae(Cpf cpf, String nome, Telefone telefone, String endereco, String acompanhante, int numeroQuarto) throws MaeInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.atualizarMae(cpf, nome, telefone, endereco, acompanhante, numeroQuarto);
    }

 
     public void atualizarMedico(Cpf cpf, String nome, Telefone telefone, Valor salario) throws MedicoInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.atualizarMedico(cpf, nome, telefone, salario);
    }

    /**
     * The same Vector instance of auxiliar CPFs reaches the controller, since nothing here copies
     * it, so later changes by the caller are visible to it.
     */
    public void atualizarParto(int codigo, TipoParto tipo, Data data, Valor custo, Cpf medicoCpf, Cpf maeCpf, Vector<Cpf> auxiliares) throws PartoInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.atualizarParto(codigo, tipo, data, custo, medicoCpf, maeCpf, auxiliares);
    }

  
    public void atualizarQuarto(int numero, int ramal, Valor custo) throws QuartoInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.atualizarQuarto(numero, ramal, custo);
    }

        public void cadastrarAuxiliar(Cpf cpf, String nome, Telefone telefone, Valor salario, String especialidade, Cpf cpfSupervisor) throws AuxiliarExistenteException, AuxiliarInexistenteException, SQLException, ClassNotFoundException{
          controladorGeral.cadastrarAuxiliar(cpf, nome, telefone, salario, especialidade, cpfSupervisor);
     }

    public void cadastrarBercario(int numero, int ramal, Valor custo, Cpf cpfResponsavel) throws BercarioExistenteException, ClassNotFoundException, SQLException {
        controladorGeral.cadastrarBercario(numero,ramal, custo,cpfResponsavel);
    }

   /**
    * codParto is the int code of a Parto, while the bercario is passed as an object, mirroring
    * atualizarFilho.
    */
   public void cadastrarFilho(int codigo, String nome, int codParto, Bercario bercario) throws FilhoExistenteException, FilhoInexistenteException, ClassNotFoundException, SQLException {
              controladorGeral.cadastrarFilho(codigo,nome,codParto,bercario);
    }

   public void cadastrarMae(Cpf cpf, String nome, Telefone telefone, String endereco, String acompanhante, int numeroQuarto) throws MaeExistenteException, ClassNotFoundException, SQLException {
           controladorGeral.cadastrarMae(cpf, nome,telefone,endereco,acompanhante,numeroQuarto);
    }

   public void cadastrarMedico(Cpf cpf, String nome, Telefone telefone, Valor salario) throws MedicoExistenteException, MedicoInexistenteException, ClassNotFoundException, SQLException {
           controladorGeral.cadastrarMedico(cpf, nome, telefone, salario);
    }

   /**
    * Same argument list as atualizarParto; auxiliares is handed over without copying.
    */
   public void cadastrarParto(int codigo, TipoParto tipo, Data data, Valor custo, Cpf medicoCpf, Cpf maeCpf, Vector<Cpf> auxiliares) throws PartoExistenteException, PartoInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.cadastrarParto(codigo, tipo, data, custo, medicoCpf,maeCpf, auxiliares);
    }

       /**
        * Its throws clause matches ControladorQuarto.cadastrar, which forwards the same three
        * values to RepositorioQuarto.
        */
       public void cadastrarQuarto(int numero, int ramal, Valor custo) throws QuartoExistenteException, QuartoInexistenteException, ClassNotFoundException, SQLException {
           controladorGeral.cadastrarQuarto(numero, ramal, custo);
    }

    /**
     * Returns the controller's total as a plain double, with no rounding or formatting applied
     * here.
     */
    public double gerarRelatorioFinanceiro() throws ClassNotFoundException, SQLException {
        return controladorGeral.gerarRelatorioFinanceiro();
    }

    /**
     * Returns a raw Vector, so callers must cast its elements. inicio and fim go through with no
     * check on their order.
     */
    public Vector gerarRelatorioPartos(Data inicio, Data fim) throws ClassNotFoundException, SQLException {
        return controladorGeral.gerarRelatorioPartos(inicio, fim);
    }

 
     /**
      * This listing and the three below return raw Vectors; only listarQuartos is typed.
      */
     public Vector listarAuxiliares()throws ClassNotFoundException, SQLException {
        return controladorGeral.listarAuxiliares();
    }
   public Vector listarFilhos()throws ClassNotFoundException, SQLException {
        return controladorGeral.listarFilhos();
    }

      public Vector listarMaes()throws ClassNotFoundException, SQLException {
        return controladorGeral.listarMaes();
    }

      public Vector listarMedicos()throws ClassNotFoundException, SQLException {
        return controladorGeral.listarMedicos();
    }

   public Auxiliar localizarAuxiliar(Cpf cpf) throws AuxiliarInexistenteException, ClassNotFoundException, SQLException {
       return controladorGeral.localizarAuxiliar(cpf);
    }

   


   /**
    * Like the other localizar methods, the only failure declared for a missing record is its
    * Inexistente exception.
    */
   public Bercario localizarBercario(int numero) throws BercarioInexistenteException, ClassNotFoundException, SQLException {
        return controladorGeral.localizarBercario(numero);
    }

   public Filho localizarFilho(int codigo) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
        return controladorGeral.localizarFilho(codigo);
    }

    
   public Mae localizarMae(Cpf cpf) throws MaeInexistenteException, ClassNotFoundException, SQLException {
        return controladorGeral.localizarMae(cpf);
    }

   public Medico localizarMedico(Cpf cpf) throws MedicoInexistenteException, ClassNotFoundException, SQLException {
        return controladorGeral.localizarMedico(cpf);
    }

   public Parto localizarParto(int codigo) throws PartoInexistenteException, ClassNotFoundException, SQLException {
         return controladorGeral.localizarParto(codigo);
    }

   /**
    * ControladorQuarto.localizar follows this contract by throwing QuartoInexistenteException
    * rather than returning null.
    */
   public Quarto localizarQuarto(int numero) throws QuartoInexistenteException, ClassNotFoundException, SQLException {
        return controladorGeral.localizarQuarto(numero);
    }

    public void removerAuxiliar(Cpf cpf) throws AuxiliarInexistenteException, ClassNotFoundException, SQLException {
       controladorGeral.removerAuxiliar(cpf);
    }

        public void removerBercario(int numero) throws BercarioInexistenteException, ClassNotFoundException, SQLException {
           controladorGeral.removerBercario(numero);
    }

    public void removerFilho(int codigo) throws FilhoInexistenteException, ClassNotFoundException, SQLException {
           controladorGeral.removerFilho(codigo);
    }

   public void removerMae(Cpf cpf) throws MaeInexistenteException, ClassNotFoundException, SQLException {
           controladorGeral.removerMae(cpf);
    }

    public void removerMedico(Cpf cpf) throws MedicoInexistenteException, ClassNotFoundException, SQLException {
          controladorGeral.removerMedico(cpf);
    }

     public void removerParto(int codigo) throws PartoInexistenteException, ClassNotFoundException, SQLException {
           controladorGeral.removerParto(codigo);
    }

       /**
        * Also declares QuartoExistenteException, matching the throws clause of
        * ControladorQuarto.remover.
        */
       public void removerQuarto(int numero) throws QuartoInexistenteException, QuartoExistenteException, ClassNotFoundException, SQLException {
           controladorGeral.removerQuarto(numero);
    }

    /**
     * Never returns null, because ControladorSistema.localizar throws LoginInexistenteException.
     * The Usuario's senha is the stored "sal:hash" text, not the password.
     */
    public Usuario localizarUsuario(String login) throws LoginInexistenteException, ClassNotFoundException, SQLException{
         return controladorSistema.localizar(login);
     }
    
    /**
     * The plain password is hashed with a new random salt inside ControladorSistema. An unknown
     * login throws LoginInexistenteException before any update.
     */
    public void atualizarUsuario(String login, String senha) throws LoginInexistenteException, LoginExistenteException, ClassNotFoundException, SQLException {
        controladorSistema.atualizarUsuario(login, senha);
    }
    
       /**
        * The password arrives in plain text and is stored only as a salted PBKDF2 "sal:hash"
        * string.
        */
       public void cadastrarUsuario(String login, String senha) throws LoginExistenteException, LoginInexistenteException, ClassNotFoundException, SQLException{
            controladorSistema.cadastrarUsuario(login, senha);
     }
      
       /**
        * Each call runs 600000 PBKDF2 iterations. It returns USER_ADM for type 'a' and
        * USER_DEFAULT otherwise, and distinct exceptions separate an unknown login from a wrong
        * password.
        */
       public Enumeracoes.TipoUsuario login(String login, String senha) throws ClassNotFoundException, SQLException, SenhaIncorretaException, LoginInexistenteException{
           return controladorSistema.login(login, senha); 
     }
       
       public void logout(){
            controladorSistema.logout();      
       }
       
       /**
        * An unknown login fails in ControladorSistema.localizar with LoginInexistenteException
        * before the repository delete runs.
        */
       public void removerUsuario(String login) throws LoginInexistenteException, LoginExistenteException, ClassNotFoundException, SQLException{
            controladorSistema.removerUsuario(login);
          
      }

    /**
     * The one typed listing: it returns Vector<Quarto> and calls the controller method named
     * listarQuarto, in the singular.
     */
    public Vector<Quarto> listarQuartos()throws ClassNotFoundException, SQLException {
        return controladorGeral.listarQuarto();
    }

    

}
