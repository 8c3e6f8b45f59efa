package sgm.controladores;

import java.sql.SQLException;

import sgm.exceptions.LoginExistenteException;
import sgm.exceptions.LoginInexistenteException;
import sgm.exceptions.SenhaIncorretaException;
import sgm.repositorio.RepositorioUsuario;
import sgm.tipos.Usuario;
import sgm.tiposAuxiliares.Enumeracoes;

public class ControladorSistema {
    
    private RepositorioUsuario repositorioUsuario;
    
    public ControladorSistema(){
        this.repositorioUsuario = new RepositorioUsuario();
    }
    
    public Enumeracoes.TipoUsuario login(String login, String senha) throws ClassNotFoundException, SQLException, SenhaIncorretaException, LoginInexistenteException{
        Usuario usuario;
        usuario = repositorioUsuario.localizar(login);
        if(usuario.getLogin() != null ){
            if(usuario.getSenha().equals(senha)){
                if(usuario.getTipo() == 'a'){
                    return Enumeracoes.TipoUsuario.USER_ADM;
                }else{
                    return Enumeracoes.TipoUsuario.USER_DEFAULT;
                }
            }else{
                throw new SenhaIncorretaException();
            }
        }else{
            throw new LoginInexistenteException(login);
        }
    }
    
    public void logout(){
        
    }
    
    public void cadastrarUsuario(String senha, String login) throws LoginExistenteException, LoginInexistenteException, ClassNotFoundException, SQLException{
        repositorioUsuario.cadastrar(senha, login);
    }
    
    public void removerUsuario(String login) throws LoginInexistenteException, LoginExistenteException, ClassNotFoundException, SQLException{
        Usuario verificacao = this.localizar(login);
        if(verificacao == null){
            throw new LoginExistenteException(login);
        }
        repositorioUsuario.remover(login);
    }
    
    public void atualizarUsuario(String login, String senha) throws LoginInexistenteException, LoginExistenteException, ClassNotFoundException, SQLException{
        Usuario verificacao = this.localizar(login);
        if(verificacao == null){
            throw new LoginExistenteException(login);
        }
        repositorioUsuario.atualizar(login, senha);
    }
    
    public Usuario localizar(String login) throws LoginInexistenteException, ClassNotFoundException, SQLException{
        Usuario verificacao = repositorioUsuario.localizar(login);
        if(verificacao == null){
            throw new LoginInexistenteException(login);
        }
        return verificacao;
    }
}
